package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration for the KeyOS license service: the key systems and the token sent with license requests.
 */
public class KeyOSDRMConfiguration extends DRMPreIntegrationConfiguration {

    private final String token;

    public KeyOSDRMConfiguration(String token, KeySystemConfiguration widevine, KeySystemConfiguration playready,
            KeySystemConfiguration fairplay) {
        super(DRMIntegrationId.KEYOS, widevine, playready, fairplay);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
