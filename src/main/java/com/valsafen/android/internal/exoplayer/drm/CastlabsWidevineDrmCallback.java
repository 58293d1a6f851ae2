/*
 * Fetches licenses for key requests from the Widevine license URL of a DRMTodayConfiguration,
 * sending its token as a header; the base class's doRequest sends the request data and its result
 * is returned.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMTodayConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Widevine license requests to castLabs DRMtoday, authorised by the configuration's token.
 */
public class CastlabsWidevineDrmCallback extends AbstractMediaDrmCallback {

    private final String licenseAcquisitionURL;
    private final String token;

    public CastlabsWidevineDrmCallback(String licenseAcquisitionURL, String token) {
        // A null or empty URL fails at construction, before any key request.
        if (licenseAcquisitionURL == null || licenseAcquisitionURL.isEmpty()) {
            throw new IllegalArgumentException("No valid licenseAcquisitionURL specified!");
        }
        this.licenseAcquisitionURL = licenseAcquisitionURL;
        this.token = token;
    }

    public static CastlabsWidevineDrmCallback createCastlabsWidevineDrmCallback(DRMPreIntegrationConfiguration configuration) {
        // The cast throws ClassCastException for any other configuration kind.
        DRMTodayConfiguration drmToday = (DRMTodayConfiguration) configuration;
        return new CastlabsWidevineDrmCallback(drmToday.getWidevine().getLicenseAcquisitionURL(), drmToday.getToken());
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws IOException {
        Map<String, String> headers = new HashMap<>();
        // Without a token the request goes out without the x-dt-auth-token header.
        if (token != null) {
            headers.put("x-dt-auth-token", token);
        }
        return doRequest(licenseAcquisitionURL, keyRequest.getData(), headers);
    }
}
