package com.valsafen.android.api.cast.chromecast;

/**
 * Casting state of a player.
 */
public enum PlayerCastState {
    UNAVAILABLE,
    AVAILABLE,
    CONNECTING,
    CONNECTED
}
