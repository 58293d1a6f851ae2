package com.valsafen.android.api.player.track.texttrack;

/**
 * The format of a text track's cues.
 */
public enum TextTrackType {
    NONE(""),
    SRT("srt"),
    TTML("ttml"),
    WEBVTT("webvtt"),
    EMSG("emsg"),
    EVENTSTREAM("eventstream"),
    ID3("id3"),
    CEA608("cea608");

    private final String type;

    TextTrackType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * @return the type with this name; an unknown or missing name gives NONE.
     */
    public static TextTrackType from(String type) {
        for (TextTrackType value : values()) {
            if (value.type.equalsIgnoreCase(type)) {
                return value;
            }
        }
        return NONE;
    }
}
