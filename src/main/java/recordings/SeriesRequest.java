package recordings;

import app.config.Event2;
import app.model.ResultSummary;
import app.pvr.model.RecordingItem;

/**
 * Event pairing a series item with the query result it came from.
 */
public final class SeriesRequest extends Event2 {

  final ResultSummary query;
  final RecordingItem series;

  public SeriesRequest(RecordingItem series, ResultSummary query) {
    this.series = series;
    this.query = query;
  }
}
