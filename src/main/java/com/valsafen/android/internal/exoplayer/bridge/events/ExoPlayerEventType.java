package com.valsafen.android.internal.exoplayer.bridge.events;

/**
 * Kinds of native player events sent to script.
 */
public enum ExoPlayerEventType {
    PLAY,
    PAUSE,
    SEEKED,
    ENDED,
    ERROR,
    DURATION_CHANGE,
    METRICS_CHANGE
}
