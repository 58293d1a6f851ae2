/*
 * Obtains Widevine licenses from a Titanium backend by sending each ExoPlayer key request as a
 * JSON envelope. executeKeyRequest chooses the envelope by whether an auth token is present. With
 * a token, the body carries the token; without one, it carries a registration block that
 * getUserInformation builds, and that block nests the device details from getDeviceInformation.
 * The JSON string is Base64-encoded, sent through doRequest, and the "license" field of the JSON
 * reply is Base64-decoded into the raw license bytes. Failures are turned into IOException and
 * rethrown unchecked, because the overriding method declares no checked exceptions.
 */
package com.valsafen.android.internal.exoplayer.drm;

import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.TitaniumDRMConfiguration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TitaniumWidevineDrmCallback extends AbstractMediaDrmCallback {

    private static final String TAG = "DrmCallback";
    private final String titaniumUrl;
    private final String accountName;
    private final String customerName;
    private final String friendlyName;
    private final String portalId;
    /**
     * Only null matters here: non-null picks the token body in executeKeyRequest, null picks the
     * device-registration body, so an empty string still picks the token body.
     */
    private final String authToken;

    public TitaniumWidevineDrmCallback(String titaniumUrl, String accountName, String customerName,
                                       String friendlyName, String portalId, String authToken) {
        this.titaniumUrl = titaniumUrl;
        this.accountName = accountName;
        this.customerName = customerName;
        this.friendlyName = friendlyName;
        this.portalId = portalId;
        this.authToken = authToken;

        // Checks run after every field is assigned; friendlyName and authToken are not checked, so
        // only these four must be non-empty.
        if (this.titaniumUrl == null || this.titaniumUrl.isEmpty()) {
            throw new IllegalArgumentException("No valid Tatinium backend URL specified!");
        }
        if (this.accountName == null || this.accountName.isEmpty()) {
            throw new IllegalArgumentException("No valid accountName specified!");
        }
        if (this.customerName == null || this.customerName.isEmpty()) {
            throw new IllegalArgumentException("No valid customerName specified!");
        }
        if (this.portalId == null || this.portalId.isEmpty()) {
            throw new IllegalArgumentException("No valid portalId specified!");
        }
    }

    /**
     * The configuration must carry a Widevine section, because its license acquisition URL is read
     * without a null check and becomes titaniumUrl.
     */
    private static TitaniumWidevineDrmCallback createTitaniumMediaDrmCallbackHandler(TitaniumDRMConfiguration tt) {
        return new TitaniumWidevineDrmCallback(
                tt.getWidevine().getLicenseAcquisitionURL(),
                tt.getAccountName(),
                tt.getCustomerName(),
                tt.getFriendlyName(),
                tt.getPortalId(),
                tt.getAuthToken()
        );
    }

    public static TitaniumWidevineDrmCallback createTitaniumWidevineDrmCallback(DRMPreIntegrationConfiguration drmIntegrationConfiguration) {
        // Accepts only a TitaniumDRMConfiguration; any other configuration type fails with
        // ClassCastException at this cast.
        return createTitaniumMediaDrmCallbackHandler((TitaniumDRMConfiguration) drmIntegrationConfiguration);
    }

    /**
     * Used when no auth token is set: the key request bytes go in as Base64 under "Payload", next
     * to the nested registration object.
     */
    private String getDeviceDataJSON(byte[] payload) {
        JSONObject request = new JSONObject();

        try {
            request.put("Payload", new String(Base64.encode(payload, Base64.NO_WRAP)));
            request.put("LatensRegistration", this.getUserInformation());

            return request.toString();
        } catch (JSONException e) {
            throw new RuntimeException("Unable to encode request data: " + e.getMessage(), e);
        }
    }

    private JSONObject getDeviceInformation() {
        JSONObject deviceInformation = new JSONObject();

        // On API 21 and later, OSType is the first entry of the supported ABI list; older devices
        // use the single legacy CPU ABI field.
        String osType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;

        try {
            deviceInformation.put("FormatVersion", "1");
            deviceInformation.put("DeviceType", "ANDROID");
            deviceInformation.put("OSType", osType);
            deviceInformation.put("OSVersion", "");
            deviceInformation.put("DRMProvider", "Google");
            deviceInformation.put("DRMVersion", "v5.0.0-android");
            deviceInformation.put("DRMType", "Widevine");
            deviceInformation.put("DeviceVendor", Build.MANUFACTURER);
            deviceInformation.put("DeviceModel", Build.MODEL);
            return deviceInformation;
        } catch (JSONException e) {
            throw new RuntimeException("Unable to encode request data: " + e.getMessage(), e);
        }
    }

    /**
     * Used when an auth token is set: only the Base64 key request and the token are sent, with no
     * device or account details.
     */
    private String getTokenDataJSON(byte[] payload) {
        JSONObject request = new JSONObject();

        try {
            request.put("Payload", new String(Base64.encode(payload, Base64.NO_WRAP)));
            request.put("AuthToken", this.authToken);
            return request.toString();
        } catch (JSONException e) {
            throw new RuntimeException("Unable to encode request data: " + e.getMessage(), e);
        }
    }

    private JSONObject getUserInformation() {
        JSONObject userInformation = new JSONObject();

        try {
            userInformation.put("CustomerName", this.customerName);
            userInformation.put("AccountName", this.accountName);
            userInformation.put("PortalId", this.portalId);
            userInformation.put("FriendlyName", this.friendlyName);
            userInformation.put("DeviceInfo", this.getDeviceInformation());

            return userInformation;
        } catch (JSONException e) {
            throw new RuntimeException("Unable to encode request data: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        try {
            Uri.Builder uriBuilder = Uri.parse(titaniumUrl).buildUpon();
            Map<String, String> requestProperties = new HashMap<>();

            requestProperties.put("Content-Type", "text/plain;charset=UTF-8");

            // The chosen JSON string is encoded as Base64 a second time below, so the key request
            // bytes are Base64 inside Base64 on the wire.
            String requestData = this.authToken != null ? getTokenDataJSON(request.getData()) : getDeviceDataJSON(request.getData());

            byte[] requestDataBase64Encoded = Base64.encode(requestData.getBytes(), Base64.NO_WRAP);

            String url = uriBuilder.build().toString();
            try {
                // doRequest does not declare FileNotFoundException, but may still throw it
                if (false) {
                    throw (FileNotFoundException) null;
                }
                byte[] response = doRequest(url, requestDataBase64Encoded, requestProperties);
                // A non-JSON reply or a missing "license" key raises JSONException, which is
                // mapped to IOException below.
                JSONObject responseObject = new JSONObject(new String(response));
                String base64EncodedLicense = responseObject.getString("license");
                return Base64.decode(base64EncodedLicense, Base64.NO_WRAP);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Error during license acquisition", e);
                throw new IOException("License not found: " + e.getMessage());
            } catch (IOException e) {
                Log.e(TAG, "Error during license acquisition", e);
                throw new IOException("Error during license acquisition", e);
            } catch (JSONException e) {
                throw new IOException("Error during license acquisition", e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
