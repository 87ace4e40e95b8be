package renlatra;

import android.graphics.PointF;

import java.io.EOFException;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePathValue;
import composition.LottieComposition;
import json.JsonReader;
import shape.ShapeData;

class ShapeDataParser {
  /**
   * selectName returns the index in this list, so key order must match the case numbers below.
   */
  private static final JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static ShapeData parseShape(
      JsonReader reader, LottieComposition composition) throws EOFException {
    String name = null;
    ShapeData.Type type = null;
    AnimatableFloatValue sides = null;
    AnimatablePathValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    // A key that is absent leaves its field null (hidden stays false). An unknown key is skipped
    // along with its value.
    while (reader.hasNext()) {
      switch (reader.selectName(shapeKeys)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = ShapeData.Type.forValue(reader.nextInt());
          break;
        case 2:
          sides = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Radii use the two-argument overload, while sides, rotation and roundedness pass false.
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
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    return new ShapeData(name, type, sides, position, rotation, innerRadius, outerRadius,
        innerRoundedness, outerRoundedness, hidden);
  }
}
