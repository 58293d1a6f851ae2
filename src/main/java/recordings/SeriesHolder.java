package recordings;

import app.config.Event2;
import app.pvr.model.RecordingItem;

/**
 * Event wrapping a single series item.
 */
public final class SeriesHolder extends Event2 {

  final RecordingItem series;

  public SeriesHolder(RecordingItem series) {
    this.series = series;
  }
}
