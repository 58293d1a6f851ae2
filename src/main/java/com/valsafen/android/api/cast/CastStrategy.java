package com.valsafen.android.api.cast;

/**
 * When the player joins a cast session: only when asked, automatically, or never.
 */
public enum CastStrategy {
    MANUAL,
    AUTO,
    DISABLED
}
