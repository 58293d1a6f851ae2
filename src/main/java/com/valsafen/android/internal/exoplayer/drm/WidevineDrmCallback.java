/*
 * Fetches licenses for key requests from a key system configuration's license URL, with its
 * headers, the player's user agent and an octet-stream content type; the base class's doRequest
 * sends the request data and its result is returned.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Widevine license requests to the license server of the source's DRM configuration, with its
 * headers and the player's user agent.
 */
public class WidevineDrmCallback extends AbstractMediaDrmCallback {

    private final String licenseAcquisitionURL;
    private final Map<String, String> headers;
    private final String userAgent;

    public WidevineDrmCallback(String licenseAcquisitionURL, Map<String, String> headers, String userAgent) {
        // A null or empty URL fails at construction rather than on the first key request.
        if (licenseAcquisitionURL == null || licenseAcquisitionURL.isEmpty()) {
            throw new IllegalArgumentException("No valid licenseAcquisitionURL specified!");
        }
        this.licenseAcquisitionURL = licenseAcquisitionURL;
        this.headers = headers;
        this.userAgent = userAgent;
    }

    public static WidevineDrmCallback createWidevineDrmCallback(KeySystemConfiguration widevine, String userAgent) {
        return new WidevineDrmCallback(widevine.getLicenseAcquisitionURL(), widevine.getHeaders(), userAgent);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws IOException {
        // A fresh map for each request leaves the configured headers unchanged.
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        // User-Agent and Content-Type are put after the configured headers, so they replace
        // configured values under the same keys; a configured Content-Type of text/plain, for
        // example, is sent as application/octet-stream.
        if (userAgent != null) {
            requestHeaders.put("User-Agent", userAgent);
        }
        requestHeaders.put("Content-Type", "application/octet-stream");
        return doRequest(licenseAcquisitionURL, keyRequest.getData(), requestHeaders);
    }
}
