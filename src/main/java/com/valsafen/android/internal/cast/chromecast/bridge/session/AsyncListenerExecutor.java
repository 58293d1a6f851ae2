/*
 * Runs every listener with the same data and calls doneCallback once all of them have reported
 * done, or at once if the list is empty. A shared counter starts at the listener count; with three
 * listeners, the third done brings it from 1 to 0 and fires doneCallback.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session;

import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.internal.util.AsyncListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncListenerExecutor {
    public static <T> void executeAll(List<AsyncListener<T>> listeners, T data, DoneCallback doneCallback) {
        if (listeners.isEmpty()) {
            doneCallback.handleResult();
            return;
        }

        AtomicInteger responseCount = new AtomicInteger(listeners.size());
        for (AsyncListener<T> listener : listeners) {
            listener.listen(data, new DoneCallback() {
                @Override public void handleResult() {
                    if (responseCount.decrementAndGet() == 0) {
                        doneCallback.handleResult();
                    }
                }
            });
        }
    }
}
