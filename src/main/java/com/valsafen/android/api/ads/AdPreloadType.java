package com.valsafen.android.api.ads;

/**
 * Which ads are loaded before they are due.
 */
public enum AdPreloadType {
    NONE,
    MIDROLL_AND_POSTROLL
}
