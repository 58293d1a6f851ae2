package com.valsafen.android.api.source.analytics;

/**
 * The analytics services a player or source can report to.
 */
public enum AnalyticsIntegration {
    YOUBORA,
    MOAT,
    AGAMA
}
