package recordings;

import app.config.Event2;
import app.model.ResultSummary;
import app.pvr.model.RecordingItem;

/**
 * Event pairing a folder item with the error result it came from.
 */
public final class SeriesRequest extends Event2 {

  final ResultSummary error;
  final RecordingItem folder;

  public SeriesRequest(RecordingItem folder, ResultSummary error) {
    this.folder = folder;
    this.error = error;
  }
}
