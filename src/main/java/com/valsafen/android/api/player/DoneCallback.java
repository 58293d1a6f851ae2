package com.valsafen.android.api.player;

/**
 * Callback to be called when an operation has been completed.
 */
@FunctionalInterface
public interface DoneCallback {
    void handleResult();

    /**
     * Shared stateless instance for callers that need no completion action.
     */
    DoneCallback NOOP_DONECALLBACK = () -> {};
}
