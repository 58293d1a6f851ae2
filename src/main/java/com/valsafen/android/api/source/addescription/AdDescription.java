package com.valsafen.android.api.source.addescription;

import com.valsafen.android.api.source.AdIntegration;

/**
 * An ad (or ad schedule) of a source, for one ad integration.
 */
public abstract class AdDescription {

    private final AdIntegration integration;

    protected AdDescription(AdIntegration integration) {
        this.integration = integration;
    }

    public AdIntegration getIntegration() {
        return integration;
    }
}
