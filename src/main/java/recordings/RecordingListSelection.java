/*
 * Carries recordings and folder arrays together; both references are stored as given, so later
 * changes to either array are visible through it.
 */
package recordings;

import app.config.Event2;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;

public final class RecordingListSelection extends Event2 {

  final RecordingItem[] folders;
  final Recording2[] recordings;

  public RecordingListSelection(Recording2[] recordings, RecordingItem[] folders) {
    this.recordings = recordings;
    this.folders = folders;
  }
}
