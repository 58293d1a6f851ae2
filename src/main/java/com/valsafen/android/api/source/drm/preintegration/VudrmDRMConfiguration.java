package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for the Vudrm license service: the key systems and the token sent with license requests.
 */
public class VudrmDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String token;

    public VudrmDRMConfiguration(String token, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.VUDRM, widevine, playready, fairplay);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
