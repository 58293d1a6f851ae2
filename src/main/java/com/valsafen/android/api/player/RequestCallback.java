package com.valsafen.android.api.player;

/**
 * Receives the result of an asynchronous request.
 */
public interface RequestCallback<T> {
    void handleResult(T result);
}
