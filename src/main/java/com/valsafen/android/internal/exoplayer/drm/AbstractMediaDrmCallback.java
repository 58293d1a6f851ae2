/*
 * Base for the DRM callbacks, giving them a shared HTTP POST helper and a provisioning request.
 * Subclasses supply executeKeyRequest and route the license call through doRequest with their own
 * URL and headers.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.valsafen.android.internal.util.http.HTTPRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AbstractMediaDrmCallback implements MediaDrmCallback {

    /**
     * The whole response is buffered in memory and returned as bytes; null headers become an empty
     * map, and a null body sends nothing before reading.
     */
    protected byte[] doRequest(String url, byte[] body, Map<String, String> headers) throws IOException {
        HTTPRequest r = null;
        try {
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (headers == null) {
                headers = new HashMap<>();
            }
            r = new HTTPRequest("POST", new URL(url), headers);
            r.open();
            if (body != null) {
                r.send(new ByteArrayInputStream(body));
            }
            r.receive(response);
            return response.toByteArray();
        } finally {
            // Closing in finally releases the request even when open, send or receive throws.
            if (r != null) {
                r.close();
            }
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest) throws IOException {
        // No body or headers are sent; the provisioning data travels only in the URL.
        return doRequest(
                // Append the provisioning request data as the signedRequest query parameter.
                provisionRequest.getDefaultUrl() + "&signedRequest=" + new String(provisionRequest.getData()),
                null,
                null
        );
    }


}
