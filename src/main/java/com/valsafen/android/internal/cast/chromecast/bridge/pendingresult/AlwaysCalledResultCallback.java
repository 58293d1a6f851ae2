package com.valsafen.android.internal.cast.chromecast.bridge.pendingresult;

/**
 * Told whether a pending cast request succeeded; it is called also when the wait times out.
 */
public interface AlwaysCalledResultCallback {
    void onResult(boolean success);
}
