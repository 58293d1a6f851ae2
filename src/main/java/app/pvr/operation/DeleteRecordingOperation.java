package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingStatus;

/**
 * {@link PendingOperation} implementation that tracks recording deletion.
 */
final class DeleteRecordingOperation extends PendingOperation {

    /**
     * ID of the recording being deleted.
     */
    private final long recordingId;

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
     * @param owner       operation owner.
     * @param recordingId ID of the recording being deleted.
     * @param recordings  current recording statuses.
     * @param callback    callback notified when the operation has completed.
     */
    DeleteRecordingOperation(final RecordingState owner,
                             final long recordingId,
                             final RecordingStatus[] recordings,
                             final RecordingListener.QuotaCallback callback) {
        // A fresh key keeps each deletion tracked separately.
        super(owner, new Object());

        this.recordingId = recordingId;
        this.recordings = recordings;
        this.callback = callback;
    }

    @Override
    final boolean isBlocking() {
        // Blocking, so queued tasks wait until the deletion resolves.
        return true;
    }

    @Override
    public void onDeleteRecordingFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_DELETE_RECORDING);

        handler.post(new Runnable() {

            @Override
            public void run() {
                // The failure is reported against the recording id with the logged summary.
                owner.clearStatusAndNotify(recordingId);
                callback.onDeleteError(recordingId, summary);
                complete();
            }

        });
    }

    @Override
    public void onDeleteRecordingSucceeded() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Deleting a recording frees quota, so quota and recordings are both refreshed.
                owner.scheduleQuotaRefresh();
                owner.scheduleRecordingsRefresh();
                // The callback receives the statuses captured at construction.
                callback.onDeleted(recordingId, recordings);
                // Kept last so deferred tasks see the caller already notified.
                complete();
            }

        });
    }

}
