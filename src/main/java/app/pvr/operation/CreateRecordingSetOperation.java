package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;

/**
 * {@link PendingOperation} implementation that tracks series creation.
 */
final class CreateRecordingSetOperation extends PendingOperation {

    /**
     * {@link RecordingItem} containing generated recordings.
     */
    protected final Recording2 folder;

    /**
     * Associated {@link RecordingItem}.
     */
    private final RecordingItem recordingSet;

    /**
     * Callback notified when the operation has completed.
     */
    private final RecordingListener.DoneCallback2 callback;

    /**
     * Constructor.
     *
     * @param owner        operation owner.
     * @param recordingSet associated {@link RecordingItem}.
     * @param folder       {@link RecordingItem} containing generated recordings.
     * @param callback     callback notified when the operation has completed.
     */
    CreateRecordingSetOperation(final RecordingState owner,
                                final RecordingItem recordingSet,
                                final Recording2 folder,
                                final RecordingListener.DoneCallback2 callback) {
        // A fresh key keeps this operation distinct in the owner's cache.
        super(owner, new Object());

        this.recordingSet = recordingSet;
        this.folder = folder;
        this.callback = callback;
    }

    @Override
    final boolean isBlocking() {
        // Blocking, so queued tasks wait for the series creation to finish.
        return true;
    }

    @Override
    public void onCreateRecordingSetFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_CREATE_RECORDING_SET);

        handler.post(new Runnable() {

            @Override
            public void run() {
                // Removes the pending series entry from its folder before reporting the error.
                owner.removeEntry(recordingSet, folder);
                callback.onError(summary);
                complete();
            }

        });
    }

    @Override
    public void onCreateRecordingSetSucceeded() {
        // Converted on the callback thread while the created set is available. It is not passed
        // on, since the caller gets only onDone.
        final RecordingItem item = new RecordingItem(getRecordingSet());

        handler.post(new Runnable() {

            @Override
            public void run() {
                // A new series can use quota, so quota and recordings are both refreshed.
                owner.scheduleQuotaRefresh();
                owner.scheduleRecordingsRefresh();
                callback.onDone();
                // Kept last so deferred tasks run only after the caller is notified.
                complete();
            }

        });
    }

}
