/*
 * Collects parsed error messages by key, and create hands back this live map itself as the built
 * result.
 */
package app.errormap;

import app.parser.Factory;

import java.util.HashMap;
import java.util.Map;

public final class ErrorMap implements Factory {

  final Map<String, ErrorMessage> entries = new HashMap<>();

  @Override
  public final Object create() {
    return entries;
  }
}
