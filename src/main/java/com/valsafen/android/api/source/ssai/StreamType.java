package com.valsafen.android.api.source.ssai;

/**
 * Kind of stream a server-side ad session is for.
 */
public enum StreamType {
    LIVE,
    VOD,
    NONLINEAR
}
