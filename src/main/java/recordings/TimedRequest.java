package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event pairing a recording id with the error result it came from.
 */
public final class TimedRequest extends Event2 {

  final ResultSummary error;
  final long recordingId;

  public TimedRequest(long recordingId, ResultSummary error) {
    this.error = error;
    this.recordingId = recordingId;
  }
}
