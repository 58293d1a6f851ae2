package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingStatus;

/**
 * {@link PendingOperation} implementation that tracks folder deletion.
 */
final class DeleteFolderOperation extends PendingOperation {

    /**
     * ID of the folder being deleted.
     */
    private final long folderId;

    /**
     * IDs of the recordings that were in the folder.
     */
    private final long[] recordingIds;

    /**
     * Current recording statuses.
     */
    private final RecordingStatus[] recordings;

    /**
     * Callback notified when the operation has completed.
     */
    private final RecordingListener.QuotaCallback callback;

    /**
     * Constructor.
     *
     * @param owner        operation owner.
     * @param folderId     ID of the folder being deleted.
     * @param recordingIds IDs of the recordings that were in the folder.
     * @param recordings   current recording statuses.
     * @param callback     callback notified when the operation has completed.
     */
    DeleteFolderOperation(final RecordingState owner,
                          final long folderId,
                          final long[] recordingIds,
                          final RecordingStatus[] recordings,
                          final RecordingListener.QuotaCallback callback) {
        // A fresh key keeps this deletion distinct from any other pending operation.
        super(owner, new Object());

        this.folderId = folderId;
        this.recordingIds = recordingIds;
        this.recordings = recordings;
        this.callback = callback;
    }

    @Override
    final boolean isBlocking() {
        // Blocking, so queued tasks wait until the folder deletion resolves.
        return true;
    }

    @Override
    public void onDeleteRecordingSetFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_DELETE_FOLDER);

        handler.post(new Runnable() {

            @Override
            public void run() {
                owner.clearStatusAndNotify(folderId);
                (new RecordingStatus[1])[0] = RecordingStatus.STATUS_NONE;
                // The failure is reported against the folder id with the logged summary.
                callback.onDeleteError(folderId, summary);
                complete();
            }

        });
    }

    @Override
    public void onDeleteRecordingSetSucceeded() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Deleting a folder frees quota, so quota and recordings are both refreshed.
                owner.scheduleQuotaRefresh();
                owner.scheduleRecordingsRefresh();
                // Reports the statuses captured when the operation was created, not refreshed
                // ones.
                callback.onDeleted(folderId, recordings);
                // Kept last so deferred tasks run after the caller is notified.
                complete();
            }

        });
    }

}
