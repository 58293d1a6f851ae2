/*
 * License callback that builds a license URL by adding account, content, session, ticket and CRM
 * identifiers as query parameters. It then posts the key request data as text/xml through
 * doRequest. The factory reads the base URL from the Widevine license acquisition URL of an
 * IrdetoConfiguration. Failures are logged and rethrown as IOException with a license-specific
 * message.
 */
package com.valsafen.android.internal.exoplayer.drm;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.IrdetoConfiguration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class IrdetoWidevineDrmCallback extends AbstractMediaDrmCallback {

    private static final String TAG = "DrmCallback";
    private final String irdetoUrl;
    private final String ticket;
    private final String accountId;
    private final String sessionId;
    private final String contentId;
    private final String crmId;

    /**
     * @param irdetoUrl The Irdeto backend URL
     * @param ticket    The Irdeto ticket
     * @param accountId The Irdeto accountId
     * @param sessionId The Irdeto sessionId
     * @param contentId The Irdeto contentId
     * @param crmId     The Irdeto crmId
     */
    public IrdetoWidevineDrmCallback(String irdetoUrl, String ticket, String accountId, String sessionId, String contentId, String crmId) {
        this.irdetoUrl = irdetoUrl;
        this.ticket = ticket;
        this.accountId = accountId;
        this.sessionId = sessionId;
        this.contentId = contentId;
        this.crmId = crmId;
        // The URL, accountId, contentId and crmId must be non-empty; ticket and sessionId are not
        // checked, so they may be null or empty.
        if (irdetoUrl == null || irdetoUrl.isEmpty()) {
            throw new IllegalArgumentException("No valid Irdeto backend URL specified!");
        }
        if (accountId == null || accountId.isEmpty()) {
            throw new IllegalArgumentException("No valid accountId specified!");
        }
        if (contentId == null || contentId.isEmpty()) {
            throw new IllegalArgumentException("No valid contentId specified!");
        }
        if (crmId == null || crmId.isEmpty()) {
            throw new IllegalArgumentException("No valid crmId specified!");
        }
    }

    private static IrdetoWidevineDrmCallback createIrdetoMediaDrmCallbackHandler(IrdetoConfiguration configuration) {
        return new IrdetoWidevineDrmCallback(
                configuration.getWidevine().getLicenseAcquisitionURL(),
                configuration.getTicket(),
                configuration.getAccountId(),
                configuration.getSessionId(),
                configuration.getContentId(),
                configuration.getCrmId()
        );
    }

    public static IrdetoWidevineDrmCallback createIrdetoWidevineDrmCallback(DRMPreIntegrationConfiguration configuration) {
        // The configuration must be an IrdetoConfiguration, otherwise the cast throws
        // ClassCastException.
        return createIrdetoMediaDrmCallbackHandler((IrdetoConfiguration) configuration);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws IOException {
        Uri uri = Uri.parse(irdetoUrl);
        // buildUpon keeps any query already in the URL and appends after it.
        Uri.Builder builder = uri.buildUpon();
        // Parameters are appended in this order and encoded by Uri.Builder; for a base URL ending
        // in /lic with crmId c and accountId a, the result starts /lic?CrmId=c&AccountId=a,
        // followed by ContentId, SessionId and Ticket.
        builder.appendQueryParameter("CrmId",     this.crmId);
        builder.appendQueryParameter("AccountId", this.accountId);
        builder.appendQueryParameter("ContentId", this.contentId);
        builder.appendQueryParameter("SessionId", this.sessionId);
        builder.appendQueryParameter("Ticket",    this.ticket);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/xml");
        uri = builder.build();
        try {
            return doRequest(uri.toString(), keyRequest.getData(), headers);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Error during license acquisition", e);
            throw new IOException("License not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "Error during license acquisition", e);
            // Any other I/O failure is wrapped with the original exception as its cause.
            throw new IOException("Error during license acquisition", e);
        }
    }


}
