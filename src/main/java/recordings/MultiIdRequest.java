package recordings;

import app.config.Event2;
import app.model.ResultSummary;

/**
 * Event carrying a folder id, recording ids and the error result.
 */
public final class MultiIdRequest extends Event2 {

  final ResultSummary error;
  private final long folderId;
  final long[] ids;

  public MultiIdRequest(long folderId, long[] ids, ResultSummary error) {
    this.folderId = folderId;
    this.ids = ids;
    this.error = error;
  }
}
