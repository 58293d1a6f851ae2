/*
 * Holds the settings of the MOAT analytics integration and is built only with the nested Builder,
 * since the constructor is private. The builder takes namespace and partner code when it is
 * created and sets the remaining flags afterwards; build copies them all into final fields.
 */
package com.valsafen.android.api.source.analytics;

/**
 * Moat ad analytics: the partner code and namespace, and what the Moat SDK may collect.
 */
public class MoatOptions extends AnalyticsDescription {

    private final String namespace;
    private final String partnerCode;
    private final boolean loggingEnabled;
    private final boolean locationServicesDisabled;
    private final boolean adIdCollectionDisabled;

    private MoatOptions(String namespace, String partnerCode, boolean loggingEnabled,
            boolean locationServicesDisabled, boolean adIdCollectionDisabled) {
        // The integration is fixed to MOAT, so code that holds only an AnalyticsDescription can
        // still tell these settings apart.
        super(AnalyticsIntegration.MOAT);
        this.namespace = namespace;
        this.partnerCode = partnerCode;
        this.loggingEnabled = loggingEnabled;
        this.locationServicesDisabled = locationServicesDisabled;
        this.adIdCollectionDisabled = adIdCollectionDisabled;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isLocationServicesDisabled() {
        return locationServicesDisabled;
    }

    public boolean isAdIdCollectionDisabled() {
        return adIdCollectionDisabled;
    }

    public static class Builder {
        private final String namespace;
        private final String partnerCode;
        private boolean loggingEnabled;
        private boolean locationServicesDisabled;
        private boolean adIdCollectionDisabled;

        /**
         * Namespace and partner code are fixed at creation because both builder fields are final.
         */
        public Builder(String namespace, String partnerCode) {
            this.namespace = namespace;
            this.partnerCode = partnerCode;
        }

        public Builder loggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        /**
         * Any flag not set on the builder keeps the boolean default, false.
         */
        public MoatOptions build() {
            return new MoatOptions(namespace, partnerCode, loggingEnabled, locationServicesDisabled,
                    adIdCollectionDisabled);
        }
    }
}
