/*
 * Reads a PointF from an array, an object or bare numbers, scaling the coordinates. Any other
 * token is rejected.
 */
package renlatra;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFValueParser implements ValueParser<PointF> {
  public static final PointFValueParser INSTANCE = new PointFValueParser();

  private PointFValueParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    PointF point;
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return PointUtils.parse(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return PointUtils.parse(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Bare numbers mean the caller has already entered an array. With [3, 4, 0] and a scale of
      // 2, the point is (6, 8) and the trailing 0 is skipped. Closing the array is left to the
      // caller.
      point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
