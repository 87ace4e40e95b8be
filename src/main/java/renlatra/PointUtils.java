/*
 * Parses a point from either a two-number array or an object with x and y keys, then scales both
 * coordinates by the same factor.
 */
package renlatra;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a point written as [x, y] or {"x": x, "y": y}, both coordinates multiplied by scale.
 */
class PointUtils {
  /**
   * selectName matches keys through these options by index: 0 for "x", 1 for "y", and -1 for any
   * other key.
   */
  private static final JsonReader.Options pointKeys = JsonReader.Options.of("x", "y");

  private PointUtils() {}

  static PointF parse(JsonReader reader, float scale) throws IOException {
    // A coordinate missing from an object stays 0, so {"y": 2} with scale 3 yields (0, 6).
    float x = 0f;
    float y = 0f;
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      x = (float) reader.nextDouble();
      y = (float) reader.nextDouble();
      // Values after the first two are skipped.
      while (reader.hasNext()) {
        reader.skipValue();
      }
      reader.endArray();
    } else if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(pointKeys)) {
          case 0:
            x = (float) reader.nextDouble();
            break;
          case 1:
            y = (float) reader.nextDouble();
            break;
          default:
            // An unknown key is dropped together with its value, so the loop can go on to the next
            // name.
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
    } else {
      // Any other token, such as a bare number, is rejected.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is "
          + reader.peek());
    }
    // Both forms are scaled here, once, at the end; [1.5, 2] with scale 2 gives (3, 4).
    return new PointF(x * scale, y * scale);
  }
}
