/*
 * Carries one query text string in a package-visible final field.
 */
package recordings;

import app.config.Event2;

public final class QueryRequest extends Event2 {

  final String text;

  public QueryRequest(String text) {
    this.text = text;
  }
}
