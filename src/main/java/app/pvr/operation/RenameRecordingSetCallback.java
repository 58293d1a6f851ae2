package app.pvr.operation;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;

import com.alvavia.mint.console.framework.result.Result;

/**
 * Finishes a rename started by renameFolder. Both outcomes run through handler, update the cache
 * and the caller, and call complete() last.
 */
final class RenameRecordingSetCallback
extends PendingOperation
{
	private final long recordingSetId;
	private final RecordingListener.NameCallback callback;
	private final String newName;

	RenameRecordingSetCallback
			(RecordingState integer, long recordingSetId, String newName,
					RecordingListener.NameCallback callback) {
		super(integer, new Object());
		this.recordingSetId = recordingSetId;
		this.newName = newName;
		this.callback = callback;
	}
	
	@Override
	final boolean isBlocking() {
		return true;
	}

	@Override
	public void onUpdateRecordingSetFailed(final Result result) {
		final ResultSummary summary = ResultReporter.wrapAndLog
				(result, ServiceOperation.PVR_RENAME_FOLDER);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Clears the RENAMING state set by renameFolder before the caller gets the error.
				owner.clearStatusAndNotify(recordingSetId);
				callback.onRenameError(recordingSetId, summary);
				complete();
			}
		});
	}

	@Override
	public void onUpdateRecordingSetSucceeded() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Leaves the cached state as is and queues a full reload.
				owner.scheduleRecordingsRefresh();
				callback.onRenamed(recordingSetId, newName);
				complete();
			}
		});
	}
}
