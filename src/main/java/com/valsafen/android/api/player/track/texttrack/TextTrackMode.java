package com.valsafen.android.api.player.track.texttrack;

/**
 * Whether a text track is off, active but not shown, or shown.
 */
public enum TextTrackMode {
    DISABLED("disabled"),
    HIDDEN("hidden"),
    SHOWING("showing");

    private final String mode;

    TextTrackMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /**
     * @return the mode with this name; an unknown name gives DISABLED.
     */
    public static TextTrackMode from(String mode) {
        for (TextTrackMode value : values()) {
            if (value.mode.equalsIgnoreCase(mode)) {
                return value;
            }
        }
        return DISABLED;
    }
}
