/*
 * Maps a TTML kind string to a constant by exact match against each constant's string, falling
 * back to UNKOWN for any value that matches none.
 */
package com.valsafen.android.internal.exoplayer.texttrack;

public enum TtmlType {
    UNKOWN("unknown"),
    IMAGE("ttml_image"),
    TEXT("ttml_text");

    private final String type;

    TtmlType(String type) {
        this.type = type;
    }

    public static TtmlType from(String ttmlType) {
        for (TtmlType type : TtmlType.values()) {
            // equals is case sensitive and returns false for null, so from(null) also yields
            // UNKOWN.
            if (type.getType().equals(ttmlType)) {
                return type;
            }
        }
        return UNKOWN;
    }

    public final String getType() {
        return type;
    }

    @Override
    public final String toString() {
        return "TtmlType{type='" + type + "'}";
    }
}
