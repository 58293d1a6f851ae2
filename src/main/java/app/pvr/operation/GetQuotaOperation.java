package app.pvr.operation;

import com.alvavia.mint.console.framework.result.Result;

import java.util.HashSet;
import java.util.Set;

import app.analytics.ServiceOperation;
import app.assets.ResultReporter;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingQuota;

/**
 * {@link PendingOperation} implementation that tracks quota get calls.
 */
class GetQuotaOperation extends PendingOperation {

    /**
     * Owning {@link RecordingState} instance.
     */
    private final RecordingState owner;

    /**
     * Callbacks notified when the quota changes.
     */
    private final Set<RecordingListener.StatusCallback> callbacks = new HashSet<>();

    /**
     * Constructor.
     *
     * @param owner operation owner.
     * @param key   key associated with the operation's entry.
     */
    GetQuotaOperation(final RecordingState owner, final Object key) {
        // Unlike create and delete operations, the key comes from the caller, so one get can be
        // shared by several requesters through addCallback.
        super(owner, key);

        this.owner = owner;
    }

    /**
     * Adds the given callback to the listeners notified when the operation completes.
     *
     * @param callback new callback to be added.
     */
    final void addCallback(final RecordingListener.StatusCallback callback) {
        // Set semantics mean a callback added twice is notified once.
        callbacks.add(callback);
    }

    @Override
    final boolean isBlocking() {
        // Non-blocking, so a quota fetch never delays queued tasks. Its completion can still run
        // them when no blocking operation remains.
        return false;
    }

    @Override
    public void onGetQuotaFailed(final Result r) {
        final ResultSummary summary = ResultReporter.wrapAndLog(r, ServiceOperation.PVR_GET_QUOTA);

        handler.post(new Runnable() {

            @Override
            public void run() {
                for (final RecordingListener.StatusCallback callback : callbacks) {
                    // The summary is only logged. Callbacks learn that the fetch ended, not why it
                    // failed.
                    callback.onComplete();
                }

                complete();
            }

        });
    }

    @Override
    public void onGetQuotaSucceeded() {
        final RecordingQuota quota = new RecordingQuota(getQuota());

        handler.post(new Runnable() {

            @Override
            public void run() {
                // The shared quota is updated and its listeners notified before the per-request
                // callbacks run.
                owner.quota.setValue(quota);
                owner.notifyQuotaListeners();

                for (final RecordingListener.StatusCallback callback : callbacks) {
                    callback.onQuotaChanged(quota);
                }

                complete();
            }

        });
    }

}
