/*
 * Singleton parser that hands the whole point read, with its scale, to PointUtils.parse.
 */
package renlatra;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return PointUtils.parse(reader, scale);
  }
}
