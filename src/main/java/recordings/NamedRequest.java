package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event pairing a name with the query result it came from.
 */
public final class NamedRequest extends Event2 {

  private final String name;
  final ResultSummary query;

  public NamedRequest(String name, ResultSummary query) {
    this.name = name;
    this.query = query;
  }
}
