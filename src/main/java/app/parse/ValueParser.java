package app.parse;

import android.util.JsonReader;
import android.util.JsonToken;

import app.parser.Factory;
import app.parser.Transition;

import java.io.IOException;
import java.io.StringReader;

/**
 * Parses JSON text by levels: each object is built by the Factory of its level's Transition, in
 * the order its members appear. Numbers and booleans are handed on as strings; arrays, nulls and
 * objects below the last level are skipped.
 */
public final class ValueParser {

  private ValueParser() {
  }

  /** Returns the root object's value, or null when the text is not a JSON object. */
  public static Object parse(String content, Transition root) {
    JsonReader reader = new JsonReader(new StringReader(content));
    try {
      if (reader.peek() != JsonToken.BEGIN_OBJECT) {
        return null;
      }
      return readObject(reader, root);
    } catch (IOException | IllegalStateException | NumberFormatException ex) {
      return null;
    }
  }

  private static Object readObject(JsonReader reader, Transition state) throws IOException {
    Factory factory = state.createFactory();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      JsonToken token = reader.peek();
      if (token == JsonToken.BEGIN_OBJECT && state.next() != null) {
        state.setObject(factory, name, readObject(reader, state.next()));
      } else if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
        state.setString(factory, name, reader.nextString());
      } else if (token == JsonToken.BOOLEAN) {
        state.setString(factory, name, String.valueOf(reader.nextBoolean()));
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return factory.create();
  }
}
