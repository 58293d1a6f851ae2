package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event pairing a start time with the query result it came from.
 */
public final class TimedRequest extends Event2 {

  final ResultSummary query;
  final long startTime;

  public TimedRequest(long startTime, ResultSummary query) {
    this.query = query;
    this.startTime = startTime;
  }
}
