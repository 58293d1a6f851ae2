package com.valsafen.android.internal.webview;

/**
 * Told once when the page or the user scripts have finished loading.
 */
public interface OnLoadStoppedListener {
    void handleEvent();
}
