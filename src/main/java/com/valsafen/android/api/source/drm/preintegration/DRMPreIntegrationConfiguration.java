package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

/**
 * DRM configuration of a source, optionally for a pre-integrated license provider (null
 * integration means plain key-system configuration).
 */
public class DRMPreIntegrationConfiguration extends DRMConfiguration {

    private final DRMIntegrationId integration;

    public DRMPreIntegrationConfiguration(DRMIntegrationId integration, KeySystemConfiguration widevine,
            KeySystemConfiguration playready, KeySystemConfiguration fairplay) {
        super(widevine, playready, fairplay);
        this.integration = integration;
    }

    public DRMIntegrationId getIntegration() {
        return integration;
    }
}
