/*
 * Defines error priorities keyed by text tag. fromValue looks a tag up in a table built once from
 * values() and falls back to UNKNOWN.
 */
package app.errormap;

import java.util.HashMap;
import java.util.Map;

public enum Priority {

  PRIORITY_1("1"),
  PRIORITY_2("2"),
  PRIORITY_3("3"),
  NO_ERROR("NoError"),
  DEFAULT("Default"),
  UNKNOWN("");

  private static final Map<String, Priority> priorityByValue;

  static {
    priorityByValue = new HashMap<String, Priority>();
    for (Priority p : Priority.values()) {
      priorityByValue.put(p.value, p);
    }
  }

  public static Priority fromValue(String value) {
    Priority p = priorityByValue.get(value);
    if (p != null) {
      return p;
    }
    // Unmatched tags, the empty string and null all end up as UNKNOWN.
    return UNKNOWN;
  }

  private final String value;

  private Priority(String value) {
    this.value = value;
  }
}
