package app.pvr.operation;

import android.os.Handler;

import com.alvavia.mint.console.framework.pvr.PVRCallbackInterface;

/**
 * Association between a {@link PVRCallbackInterface} implementation and {@link RecordingState}.
 * When the operation completes it is removed from the {@link RecordingState}, and tasks that were
 * delayed while blocking operations were pending are executed once none remain.
 */
abstract class PendingOperation extends PVRCallbackInterface {

    /**
     * Owning {@link RecordingState} instance.
     */
    protected final RecordingState owner;

    /**
     * Handler used to post changes.
     */
    protected final Handler handler = new Handler();

    /**
     * Key associated with the operation's entry.
     */
    private final Object key;

    /**
     * Constructor.
     *
     * @param owner owner watching the current operation.
     * @param key   key associated with the operation's entry.
     */
    protected PendingOperation(final RecordingState owner, final Object key) {
        // The Handler is created here, so posted results run on the thread that built this
        // operation. That thread needs a Looper.
        this.owner = owner;
        this.key = key;

        // Registered during construction, so the operation counts as pending before its request is
        // even issued. Callers passing new Object() get a key no other operation shares.
        owner.callbackCache.put(key, this);
        // The callback list is static and shared across all owners.
        RecordingState.pvrCallbacks.add(this);
    }

    /**
     * Returns whether the operation blocks pending tasks.
     *
     * @return true if the operation should block scheduled tasks.
     */
    abstract boolean isBlocking();

    /**
     * Notifies the caller the operation has completed.
     */
    protected final void complete() {
        final RecordingState owner = this.owner;
        final Object key = this.key;

        // Stop listening to the callbacks for this recording and clear the reference from the cache
        RecordingState.pvrCallbacks.remove(this);
        owner.callbackCache.remove(key);

        // Pending tasks wait while any blocking operation remains
        for (final PendingOperation operation : owner.callbackCache.values()) {
            if (operation.isBlocking()) {
                return;
            }
        }

        // Run and clear all pending tasks
        for (final Runnable task : owner.pendingTasks) {
            task.run();
        }

        // Cleared only after every task has run, so each queued task runs once.
        owner.pendingTasks.clear();
    }

}
