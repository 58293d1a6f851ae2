package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for the Conax license service: the key systems and the token sent with license requests.
 */
public class ConaxDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String token;

    public ConaxDRMConfiguration(String token, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.CONAX, widevine, playready, fairplay);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
