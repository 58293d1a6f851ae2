package com.valsafen.android.internal.exoplayer.bridge.events;

/**
 * A native player event as sent to script: its type and an optional value (a duration, an error
 * cause or metrics JSON).
 */
public class ExoPlayerEvent {

    private final ExoPlayerEventType type;
    private final String value;

    public ExoPlayerEvent(ExoPlayerEventType type) {
        this(type, null);
    }

    public ExoPlayerEvent(ExoPlayerEventType type, String value) {
        this.type = type;
        this.value = value;
    }

    public ExoPlayerEventType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
