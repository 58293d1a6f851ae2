/*
 * Tracks one request for full recording details and sends its outcome to every registered
 * DetailsCallback. Both framework callbacks build their result first, then post to the handler.
 * There the owner's caches and listeners are updated before the callbacks run, and complete()
 * releases the operation. Callbacks are kept in a set, so adding the same callback twice notifies
 * it once. The operation is non-blocking, so it does not hold back the owner's pending tasks.
 */
package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import java.util.HashSet;
import java.util.Set;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingListener;

/**
 * {@link PendingOperation} implementation that tracks recording details get calls.
 */
class GetRecordingsDetailsOperation extends PendingOperation {

    /**
     * Callbacks notified when the operation completes.
     */
    private final Set<RecordingListener.DetailsCallback> callbacks = new HashSet<>();

    /**
     * Constructor.
     *
     * @param owner operation owner.
     * @param key   key associated with the operation's entry.
     */
    GetRecordingsDetailsOperation(final RecordingState owner, final Object key) {
        super(owner, key);
    }

    /**
     * Adds the given callback to the listeners notified when the operation completes.
     *
     * @param callback new callback to be added.
     */
    final void addCallback(final RecordingListener.DetailsCallback callback) {
        callbacks.add(callback);
    }

    @Override
    final boolean isBlocking() {
        return false;
    }

    @Override
    public void onGetRecordingsDetailsFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_GET_RECORDING_LIST);

        handler.post(new Runnable() {

            @Override
            public void run() {
                for (final RecordingListener.DetailsCallback callback : callbacks) {
                    callback.onDetailsError(summary);
                }

                complete();
            }

        });
    }

    @Override
    public void onGetRecordingsDetailsSucceeded() {
        // The details are converted before posting, so the posted runnable only touches the
        // converted array.
        final Recording2[] details = Recording2.fromVector(getRecordingsDetails());

        handler.post(new Runnable() {

            @Override
            public void run() {
                final int length = details.length;
                final RecordingItem[] items = new RecordingItem[length];

                for (int i = 0; i < length; i++) {
                    // The entries cache is derived from the details, one RecordingItem per detail
                    // in the same order, so entries and recordings stay in step; for example,
                    // three details give three items.
                    items[i] = details[i].recording;
                }

                owner.entries.setValue(items);
                owner.notifyEntriesListeners();

                owner.recordings.setValue(details);
                owner.notifyRecordingsListeners();

                for (final RecordingListener.DetailsCallback callback : callbacks) {
                    callback.onItemList(details);
                }

                // complete() comes last, so the callbacks run while the operation is still
                // registered in the owner's cache.
                complete();
            }

        });
    }

}
