package com.valsafen.android.internal.util;

import com.valsafen.android.api.player.DoneCallback;

/**
 * A listener that calls the done callback once it has handled the data.
 */
public interface AsyncListener<T> {
    void listen(T data, DoneCallback doneCallback);
}
