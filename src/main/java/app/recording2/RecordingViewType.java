/*
 * Builds the delete request event for a view type. DETAILS creates a DeleteRecordingRequest and
 * ignores the ids; LIST creates a RecordingSeriesRequest that carries the selected ids.
 */
package app.recording2;

import app.config.Event2;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;
import app.recording.ui.DeleteRecordingRequest;
import recordings.RecordingSeriesRequest;

public enum RecordingViewType {
	DETAILS {
		@Override
		public Event2 create(ProgramItem program, RecordingItem recording, long[] ids, DeleteAction deleteAction) {
			return new DeleteRecordingRequest(program, recording, deleteAction);
		}
	},
	LIST {
		@Override
		public Event2 create(ProgramItem program, RecordingItem recording, long[] ids, DeleteAction deleteAction) {
			return new RecordingSeriesRequest(program, recording, ids, deleteAction);
		}
	};
	
	public abstract Event2 create(ProgramItem program, RecordingItem recording, long[] ids, DeleteAction deleteAction);
}
