/*
 * Carries the extra request values one license provider needs, an account name, customer name,
 * friendly name, portal id and auth token, next to the key system settings. The constructor fixes
 * the provider id to TITANIUM, and every value is final and stored as given, with no check for
 * null or empty.
 */
package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for Titanium: the account, customer, device name, portal and token its license requests carry.
 */
public class TitaniumDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String accountName;
    private final String customerName;
    private final String friendlyName;
    private final String portalId;
    private final String authToken;

    /**
     * All five leading parameters are Strings, so swapping friendlyName and portalId, for example,
     * compiles and is stored as is; keep the argument order matching the declaration.
     */
    public TitaniumDRMConfiguration(String accountName, String customerName, String friendlyName, String portalId, String authToken, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.TITANIUM, widevine, playready, fairplay);
        this.accountName = accountName;
        this.customerName = customerName;
        this.friendlyName = friendlyName;
        this.portalId = portalId;
        this.authToken = authToken;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
