package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;

/**
 * {@link PendingOperation} implementation that tracks recording move calls.
 */
final class MoveToFolderOperation extends PendingOperation {

    /**
     * ID of the target folder.
     */
    private final long folderId;

    /**
     * IDs of the recordings to be move to {@link #folderId}.
     */
    private final long[] recordingIds;

    /**
     * Callback notified when the operation has completed.
     */
    private final RecordingListener.IdsCallback callback;

    /**
     * Constructor.
     *
     * @param owner        operation owner.
     * @param folderId     ID of the target folder.
     * @param recordingIds IDs of the recordings to be move to {@link #folderId}.
     * @param callback     callback notified when the operation has completed.
     */
    MoveToFolderOperation(final RecordingState owner,
                          final long folderId,
                          final long[] recordingIds,
                          final RecordingListener.IdsCallback callback) {
        // A fresh key keeps each move tracked separately.
        super(owner, new Object());

        this.folderId = folderId;
        this.recordingIds = recordingIds;
        this.callback = callback;
    }

    @Override
    final boolean isBlocking() {
        // Blocking, so queued tasks wait until the move resolves.
        return true;
    }

    @Override
    public void onUpdateRecordingSetFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_MOVE_TO_FOLDER);

        handler.post(new Runnable() {

            @Override
            public void run() {
                for (final long id : recordingIds) {
                    // Clears the status of every recording in the request, so none stays marked as
                    // moving.
                    owner.clearStatus(id);
                }

                // Listeners are notified once, after all statuses are cleared, not once per id.
                owner.notifyEntriesListeners();
                owner.notifyRecordingsListeners();

                // The caller gets back the target folder, the ids and the summary.
                callback.onMoveError(folderId, recordingIds, summary);
                complete();
            }

        });
    }

    @Override
    public void onUpdateRecordingSetSucceeded() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // On success only a refresh is scheduled, and no status is cleared here.
                owner.scheduleRecordingsRefresh();
                callback.onMoved(folderId, recordingIds);
                complete();
            }

        });
    }

}
