package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event pairing a name with the error result it came from.
 */
public final class NamedRequest extends Event2 {

  private final String name;
  final ResultSummary error;

  public NamedRequest(String name, ResultSummary error) {
    this.name = name;
    this.error = error;
  }
}
