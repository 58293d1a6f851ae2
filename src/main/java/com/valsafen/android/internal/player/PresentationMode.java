package com.valsafen.android.internal.player;

/**
 * How the player is presented: in its layout or full screen.
 */
public enum PresentationMode {
    INLINE("inline"),
    FULLSCREEN("fullscreen");

    private final String mode;

    PresentationMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
