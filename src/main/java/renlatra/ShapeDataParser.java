/*
 * Reads a polystar shape object from a Lottie JSON stream into a PolystarShape. parseShape walks
 * the object's keys, matches each one against shapeKeys and stores its value in the field for that
 * index. parsePosition handles the nested position object. Fields whose keys never appear stay
 * null, and hidden stays false. The reader must already be inside the shape object, because
 * parseShape neither begins nor ends it.
 */
package renlatra;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeDataParser {
  /**
   * The case numbers in parseShape are indexes into this list. For example, "ir" is index 7 and
   * fills innerRadius, so reordering these keys means reordering the cases.
   */
  private static final JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
  /**
   * Indexes used by parsePosition: 0 is "k" for the path, 1 is "x" and 2 is "y".
   */
  private static final JsonReader.Options positionKeys = JsonReader.Options.of("k", "x", "y");

  static PolystarShape parseShape(
      JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue sides = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    // If a key repeats, the later value wins, since each case overwrites its field.
    while (reader.hasNext()) {
      switch (reader.selectName(shapeKeys)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          sides = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = parsePosition(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // The two radii use the two-argument parseFloat, while sides, rotation and both
          // roundedness values pass false. Keep each overload as it is when editing.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // An unmatched key leaves its name unread, so the name is skipped before its value.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    return new PolystarShape(name, type, sides, position, rotation, innerRadius, outerRadius,
        innerRoundedness, outerRoundedness, hidden, false);
  }

  /**
   * The position object: "k" holds the path value, or "x" and "y" hold it split by dimension.
   */
  private static AnimatableValue<PointF, PointF> parsePosition(
      JsonReader reader, LottieComposition composition) throws IOException {
    AnimatablePathValue path = null;
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;
    // Unlike parseShape, this method opens and closes its own object.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(positionKeys)) {
        case 0:
          path = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 1:
          x = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 2:
          y = AnimatableValueParser.parseFloat(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // "k" wins whenever it is present. Otherwise the x and y values are used, and either one is
    // null if its key was absent; for example, an object with only "x" gives a split value whose y
    // is null.
    return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
  }
}
