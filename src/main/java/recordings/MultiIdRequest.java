package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event carrying a channel id, recording ids and the query result.
 */
public final class MultiIdRequest extends Event2 {

  final ResultSummary query;
  private final long channelId;
  final long[] ids;

  public MultiIdRequest(long channelId, long[] ids, ResultSummary query) {
    this.channelId = channelId;
    this.ids = ids;
    this.query = query;
  }
}
