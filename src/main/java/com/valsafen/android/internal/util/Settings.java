package com.valsafen.android.internal.util;

/**
 * Build settings of the player.
 */
public final class Settings {

    /**
     * Whether the Crosswalk web view is used even where the system web view would do.
     */
    public static final boolean FORCE_XWALK = false;

    private Settings() {
    }
}
