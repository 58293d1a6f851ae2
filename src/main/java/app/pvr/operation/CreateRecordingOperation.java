package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;

/**
 * {@link PendingOperation} implementation that tracks recording creation.
 */
final class CreateRecordingOperation extends PendingOperation {

    /**
     * {@link RecordingItem} folder associated with the {@link #recording}.
     */
    private final Recording2 folder;

    /**
     * Pending item associated with the operation.
     */
    private final RecordingItem recording;

    /**
     * Callback notified when the operation has completed.
     */
    private final RecordingListener.ItemCallback callback;

    /**
     * Constructor.
     *
     * @param owner     operation owner.
     * @param recording recording associated with the operation.
     * @param folder    folder associated with the operation.
     * @param callback  callback notified when the operation has completed.
     */
    CreateRecordingOperation(final RecordingState owner,
                             final RecordingItem recording,
                             final Recording2 folder,
                             final RecordingListener.ItemCallback callback) {
        // A fresh key means each creation is tracked separately and never merges with another.
        super(owner, new Object());

        this.folder = folder;
        this.recording = recording;
        this.callback = callback;

    }

    @Override
    final boolean isBlocking() {
        // Blocking, so queued tasks wait for this creation to finish.
        return true;
    }

    @Override
    public void onCreateRecordingFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_CREATE_RECORDING);

        handler.post(new Runnable() {

            @Override
            public void run() {
                // Drops the pending item that was shown for this recording before the failure is
                // reported.
                owner.removeEntry(recording, folder);
                callback.onScheduleError(summary);
                complete();
            }

        });
    }

    @Override
    public void onCreateRecordingSucceeded() {
        // Converted on the callback thread, before posting to the handler.
        final RecordingItem item = new RecordingItem(getRecording());

        handler.post(new Runnable() {

            @Override
            public void run() {
                // Creating a recording can change quota use, so both quota and list are refreshed
                // before the caller is told.
                owner.scheduleQuotaRefresh();
                owner.scheduleRecordingsRefresh();
                callback.onItem(item);
                // Kept last so deferred tasks run after the caller has its item.
                complete();
            }

        });
    }

}
