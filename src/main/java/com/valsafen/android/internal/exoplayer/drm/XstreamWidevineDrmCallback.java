/*
 * Obtains Widevine licenses from an Xstream service in two requests per key request. First, a
 * ticket request containing the stream id and the license type is sent to the ticket URL. The
 * reply gives a ticket and a license server URL. Second, the ticket and the Base64 key request are
 * sent to that server, unless a configured license URL overrides it. The same headers go on both
 * requests, and the Base64 "license" field of the reply becomes the returned key bytes.
 */
package com.valsafen.android.internal.exoplayer.drm;

import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.gson.Gson;
import com.valsafen.android.api.source.drm.LicenseType;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.XstreamConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class XstreamWidevineDrmCallback extends AbstractMediaDrmCallback {

    private static final String TAG = "XstrWvDrmCallback";
    private final String sessionId;
    private final String streamId;
    private final String ticketAcquisitionUrl;
    private final LicenseType licenseType;
    private final String licenseAcquisitionURL;
    /**
     * Written on every executeKeyRequest call, so it holds the license server used by the most
     * recent request.
     */
    private String licenseServerUrl;

    public XstreamWidevineDrmCallback(String sessionId, String ticketAcquisitionUrl, String streamId, LicenseType licenseType, String licenseAcquisitionURL) {
        this.sessionId = sessionId;
        this.streamId = streamId;
        this.ticketAcquisitionUrl = ticketAcquisitionUrl;
        this.licenseType = licenseType;
        this.licenseAcquisitionURL = licenseAcquisitionURL;

        // sessionId and licenseAcquisitionURL may be null; only streamId and the ticket URL are
        // required.
        if (this.streamId == null || this.streamId.isEmpty()) {
            throw new IllegalArgumentException("No valid streamId specified!");
        }

        if (this.ticketAcquisitionUrl == null || this.ticketAcquisitionUrl.isEmpty()) {
            throw new IllegalArgumentException("No valid ticketAcquisitionUrl specified!");
        }
    }

    private static XstreamWidevineDrmCallback createXstreamMediaDrmCallbackHandler(XstreamConfiguration xst) {
        LicenseType licenseType = null;
        String licenseAcquisitionURL = null;
        // The Widevine section is optional: without it the license type is null, which maps to
        // non-persistent, and the license server URL comes from the ticket reply.
        if (xst.getWidevine() != null) {
            licenseType = xst.getWidevine().getLicenseType();
            licenseAcquisitionURL = xst.getWidevine().getLicenseAcquisitionURL();
        }
        return new XstreamWidevineDrmCallback(
                xst.getSessionId(),
                xst.getTicketAcquisitionUrl(),
                xst.getStreamId(),
                licenseType,
                licenseAcquisitionURL
        );
    }

    public static XstreamWidevineDrmCallback createXstreamWidevineDrmCallback(DRMPreIntegrationConfiguration drmIntegrationConfiguration) {
        return createXstreamMediaDrmCallbackHandler((XstreamConfiguration) drmIntegrationConfiguration);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws IOException {

        Gson gson = new Gson();
        final String payload = Base64.encodeToString(request.getData(), Base64.NO_WRAP);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Cache-Control", "no-cache");
        if (sessionId != null) {
            headers.put("XSSESSION", sessionId);
        }

        // Only PERSISTENT yields "persistent"; null or any other type yields "non-persistent".
        final String licenseType = (this.licenseType != null && this.licenseType == LicenseType.PERSISTENT) ? "persistent" : "non-persistent";
        // Gson writes the field names of TicketRequestBody as the JSON keys: drmType, licenseType
        // and streamId.
        byte[] ticketRequestData = gson.toJson(new TicketRequestBody("widevine_modular", licenseType, streamId)).getBytes();
        Uri.Builder uriBuilder = Uri.parse(ticketAcquisitionUrl).buildUpon();
        String url = uriBuilder.build().toString();
        // The XSSESSION header, when present, goes on both the ticket request and the license
        // request, because the same map is reused.
        byte[] ticketResponseData = doRequest(url, ticketRequestData, headers);
        TicketResponse ticket = gson.fromJson(new String(ticketResponseData), TicketResponse.class);

        // A non-empty configured URL always wins; for example, with it set to a fixed server, the
        // licenseServerUrl returned in the ticket is ignored.
        if (this.licenseAcquisitionURL != null && !this.licenseAcquisitionURL.isEmpty()) {
            this.licenseServerUrl = this.licenseAcquisitionURL;
        } else {
            this.licenseServerUrl = ticket.licenseServerUrl;
        }

        // The ticket from the first reply and the Base64 key request form the second body; a
        // ticket reply lacking "ticket" leaves that field null.
        byte[] licenseRequestData = gson.toJson(new LicenseRequest(ticket.ticket, payload)).getBytes();
        byte[] data = doRequest(licenseServerUrl, licenseRequestData, headers);
        LicenseResponse responseObject = gson.fromJson(new String(data), LicenseResponse.class);
        String base64EncodedLicense = responseObject.license;
        return Base64.decode(base64EncodedLicense, Base64.NO_WRAP);
    }

    /**
     * These nested classes exist only to give Gson field names for the request and reply JSON;
     * renaming a field changes the wire format.
     */
    private class TicketRequestBody {
        private final String drmType;
        private final String licenseType;
        private final String streamId;

        TicketRequestBody(String drmType, String licenseType, String streamId) {
            this.drmType = drmType;
            this.licenseType = licenseType;
            this.streamId = streamId;
        }
    }

    private class TicketResponse {
        private final String licenseServerUrl;
        private final String ticket;

        TicketResponse(String licenseServerUrl, String ticket) {
            this.licenseServerUrl = licenseServerUrl;
            this.ticket = ticket;
        }
    }

    private class LicenseRequest {
        private final String ticket;
        private final String payload;

        LicenseRequest(String ticket, String payload) {
            this.ticket = ticket;
            this.payload = payload;
        }
    }

    private class LicenseResponse {
        private final String license;
        private final String status;

        LicenseResponse(String license, String status) {
            this.license = license;
            this.status = status;
        }
    }
}
