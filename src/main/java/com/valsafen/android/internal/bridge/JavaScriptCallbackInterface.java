package com.valsafen.android.internal.bridge;

/**
 * A callback that answers script with a result or an error.
 */
public interface JavaScriptCallbackInterface<T> {

    void onSucces(T result);

    void onError(ErrorCode code, String msg);
}
