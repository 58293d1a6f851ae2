package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for the Axinom license service: the key systems and the token sent with license requests.
 */
public class AxinomDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String token;

    public AxinomDRMConfiguration(String token, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.AXINOM, widevine, playready, fairplay);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
