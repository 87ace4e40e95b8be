package renlatra;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value from the reader, scaling lengths by scale.
 */
interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
