/*
 * Adds a token and a certificate address to the common DRM settings and fixes the provider id to
 * AZURE; all values are final and stored without checks.
 */
package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for Azure Media Services: the token and the certificate address besides the key systems.
 */
public class AzureDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String token;
    private final String certificateURL;

    public AzureDRMConfiguration(String token, String certificateURL, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        // Passing the id up makes getIntegration on the base type report AZURE for every instance
        // of this class.
        super(DRMIntegrationId.AZURE, widevine, playready, fairplay);
        this.token = token;
        this.certificateURL = certificateURL;
    }

    public String getToken() {
        return token;
    }

    public String getCertificateURL() {
        return certificateURL;
    }
}
