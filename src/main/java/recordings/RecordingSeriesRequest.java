/*
 * Groups a program item, a folder envelope, an id array and a delete action; the constructor's
 * parameter order differs from the field order.
 */
package recordings;

import app.config.Event2;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;
import app.recording2.DeleteAction;

public final class RecordingSeriesRequest extends Event2 {

  final ProgramItem request;
  final DeleteAction filter;
  final RecordingItem envelope;
  final long[] ids;

  public RecordingSeriesRequest(ProgramItem request, RecordingItem envelope, long[] ids, DeleteAction filter) {
    this.request = request;
    this.envelope = envelope;
    this.ids = ids;
    this.filter = filter;
  }
}
