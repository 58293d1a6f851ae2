package com.valsafen.android.api.source;

/**
 * Which ad system plays an ad description.
 */
public enum AdIntegration {
    VALSAFEN,
    GOOGLE_IMA,
    SPOTX,
    FREEWHEEL
}
