/*
 * Chooses the MediaDrmCallback for a DRM configuration. A named pre-integration selects its vendor
 * factory, and each factory casts the configuration to its own type. With no integration, plain
 * Widevine is used, and it is the only path that receives the audio language.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;

public class MediaDrmCallbackHelper {

    public static MediaDrmCallback createMediaDrmCallback(DRMPreIntegrationConfiguration config, String audioLanguage) {
        // An integration value takes precedence; the Widevine check below is reached only when
        // none is set.
        if (config.getIntegration() != null) {
            switch (config.getIntegration()) {
                case DRMTODAY:
                    return CastlabsWidevineDrmCallback.createCastlabsWidevineDrmCallback(config);
                case IRDETO:
                    return IrdetoWidevineDrmCallback.createIrdetoWidevineDrmCallback(config);
                case TITANIUM:
                    return TitaniumWidevineDrmCallback.createTitaniumWidevineDrmCallback(config);
                case XSTREAM:
                    return XstreamWidevineDrmCallback.createXstreamWidevineDrmCallback(config);
                case AZURE:
                    return AzureWidevineDrmCallback.createAzureWidevineDrmCallback(config);
                default:
                    throw new IllegalArgumentException("Unsupported DRM integration type: " + config.getIntegration());
            }
        }
        // Without an integration, a Widevine key system is required; any other configuration is
        // rejected here.
        if (config.getWidevine() == null) {
            throw new IllegalArgumentException("Only Widevine DRM is supported!");
        }
        return WidevineDrmCallback.createWidevineDrmCallback(config.getWidevine(), audioLanguage);
    }

}
