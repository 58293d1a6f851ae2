package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import java.util.HashSet;
import java.util.Set;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingItem;

/**
 * {@link PendingOperation} implementation that tracks series get calls.
 */
class GetRecordingSetOperation extends PendingOperation {

    /**
     * Listeners notified when the operation completes.
     */
    private final Set<RecordingListCallback> callbacks = new HashSet<>();

    /**
     * Constructor.
     *
     * @param owner operation owner.
     * @param key   key associated with the operation's entry.
     */
    GetRecordingSetOperation(final RecordingState owner, final Object key) {
        // The key comes from the caller, so several requesters can share one fetch.
        super(owner, key);
    }

    /**
     * Adds the given callback to the listeners notified when the operation completes.
     *
     * @param callback new callback to be added.
     */
    final void addCallback(final RecordingListCallback callback) {
        // Set semantics mean a callback added twice is notified once.
        callbacks.add(callback);
    }

    @Override
    final boolean isBlocking() {
        // Non-blocking, so fetching sets never delays queued tasks.
        return false;
    }

    @Override
    public void onGetRecordingsFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_GET_RECORDING_SET);

        handler.post(new Runnable() {

            @Override
            public void run() {
                for (final RecordingListCallback callback : callbacks) {
                    // On failure the entry cache is left as it was and every callback gets the
                    // summary.
                    callback.notifyFailed(summary);
                }

                complete();
            }

        });
    }

    @Override
    public void onGetRecordingsSucceeded() {
        // Recording list loaded, convert and update the cache
        final RecordingItem[] items = RecordingItem.fromVector(getRecordings());

        handler.post(new Runnable() {

            @Override
            public void run() {
                // The shared cache is updated and its listeners notified before the per-request
                // callbacks receive the same items.
                owner.entries.setValue(items);
                owner.notifyEntriesListeners();

                for (final RecordingListCallback callback : callbacks) {
                    callback.notifySucceeded(items);
                }

                // Kept last so deferred tasks run with the cache already updated.
                complete();
            }

        });
    }

}
