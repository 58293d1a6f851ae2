package recordings;

import app.config.Event2;
import app.pvr.model.RecordingItem;

/**
 * Event wrapping a single folder item.
 */
public final class SeriesHolder extends Event2 {

  final RecordingItem folder;

  public SeriesHolder(RecordingItem folder) {
    this.folder = folder;
  }
}
