/*
 * Pairs each ad playback event with the exact string the SDK parses into its own event type.
 * getValue is what gets passed across.
 */
package com.valsafen.android.internal.source.moat.reflection;

/**
 * Moat ad event types, with the names the Moat SDK's MoatAdEventType.fromString takes.
 */
public enum MoatAdEventTypeEnum {
    AD_EVT_START("AdVideoStart"),
    AD_EVT_PLAYING("AdPlaying"),
    AD_EVT_PAUSED("AdPaused"),
    AD_EVT_STOPPED("AdStopped"),
    AD_EVT_FIRST_QUARTILE("AdVideoFirstQuartile"),
    AD_EVT_MID_POINT("AdVideoMidpoint"),
    AD_EVT_THIRD_QUARTILE("AdVideoThirdQuartile"),
    AD_EVT_COMPLETE("AdVideoComplete");

    /**
     * This string, not the constant's name, is what gets passed on.
     */
    private final String value;

    MoatAdEventTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
