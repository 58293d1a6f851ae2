/*
 * Base of the analytics settings types: each subclass passes its own enum constant up, and
 * getIntegration lets callers tell the types apart.
 */
package com.valsafen.android.api.source.analytics;

/**
 * Settings of one analytics service.
 */
public abstract class AnalyticsDescription {

    private final AnalyticsIntegration integration;

    protected AnalyticsDescription(AnalyticsIntegration integration) {
        this.integration = integration;
    }

    public AnalyticsIntegration getIntegration() {
        return integration;
    }
}
