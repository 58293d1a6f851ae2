package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event carrying a channel id together with the query result it came from.
 */
public final class RecordingIdRequest extends Event2 {

  final ResultSummary query;
  final long channelId;

  public RecordingIdRequest(long channelId, ResultSummary query) {
    this.channelId = channelId;
    this.query = query;
  }
}
