package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event carrying a recording id together with the error result it came from.
 */
public final class RecordingIdRequest extends Event2 {

  final ResultSummary error;
  final long recordingId;

  public RecordingIdRequest(long recordingId, ResultSummary error) {
    this.recordingId = recordingId;
    this.error = error;
  }
}
