package com.valsafen.android.internal.cast.chromecast.bridge.session;

/**
 * State of the cast session, as script sees it.
 */
public enum SessionStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    STOPPED
}
