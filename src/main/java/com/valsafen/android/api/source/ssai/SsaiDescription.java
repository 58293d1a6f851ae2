package com.valsafen.android.api.source.ssai;

/**
 * Server-side ad insertion settings of a source.
 */
public abstract class SsaiDescription {

    private final String integration;

    protected SsaiDescription(String integration) {
        this.integration = integration;
    }

    public String getIntegration() {
        return integration;
    }
}
