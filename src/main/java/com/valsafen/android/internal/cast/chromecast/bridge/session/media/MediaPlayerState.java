/*
 * Maps the Cast SDK's player state numbers to named states, so code can compare states by name.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session.media;

import com.google.android.gms.cast.MediaStatus;

/**
 * The receiver's player state, from the Cast SDK's MediaStatus numbers.
 */
public enum MediaPlayerState {
    UNKNOWN(MediaStatus.PLAYER_STATE_UNKNOWN),
    IDLE(MediaStatus.PLAYER_STATE_IDLE),
    PLAYING(MediaStatus.PLAYER_STATE_PLAYING),
    PAUSED(MediaStatus.PLAYER_STATE_PAUSED),
    BUFFERING(MediaStatus.PLAYER_STATE_BUFFERING);

    private final int value;

    MediaPlayerState(int value) {
        this.value = value;
    }

    /**
     * Scans the five states in order; a number matching none gives UNKNOWN, so the result is never
     * null.
     */
    public static MediaPlayerState fromInt(int value) {
        for (MediaPlayerState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
