package com.valsafen.android.api.source.analytics;

/**
 * How much the Agama client logs.
 */
public enum AgamaLogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
