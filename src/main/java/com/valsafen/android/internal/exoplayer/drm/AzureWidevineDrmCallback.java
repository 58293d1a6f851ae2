/*
 * License callback that sends the key request data to the Widevine license URL with the configured
 * token as an Authorization header. It is built from a pre-integration configuration, and
 * construction fails early when the certificate URL or token is missing.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.valsafen.android.api.source.drm.KeySystemConfiguration;
import com.valsafen.android.api.source.drm.preintegration.AzureDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AzureWidevineDrmCallback extends AbstractMediaDrmCallback {

	private static final String TAG = "AzrWvDrmCallback";
	
	private final String certificateURL;
	
	private final String token;
	
	private final KeySystemConfiguration widevine;

	/**
	 * @param certificateURL The certificate URL
	 * @param token          The token sent as bearer authorization
	 * @param widevine 		 The DRM Widevine provider information
	 */
	public AzureWidevineDrmCallback(String certificateURL, String token, KeySystemConfiguration widevine) {
		this.certificateURL = certificateURL;
		this.token = token;
		this.widevine = widevine;
		// Fields are assigned before these checks, so a failed check still throws and no instance
		// is returned; the widevine configuration is not checked here.
		if (this.certificateURL == null || this.certificateURL.isEmpty())
		{
			throw new IllegalArgumentException("No valid certificateURL specified!");
		}
		if (this.token == null || this.token.isEmpty())
		{
			throw new IllegalArgumentException("No valid token specified!");
		}
	}

	private static AzureWidevineDrmCallback createAzureMediaDrmCallbackHandler(AzureDRMConfiguration configuration) {
		return new AzureWidevineDrmCallback(configuration.getCertificateURL(), configuration.getToken(), configuration.getWidevine());
	}

	public static AzureWidevineDrmCallback createAzureWidevineDrmCallback(DRMPreIntegrationConfiguration configuration) {
		// The configuration must be an AzureDRMConfiguration, otherwise the cast throws
		// ClassCastException.
		return createAzureMediaDrmCallbackHandler((AzureDRMConfiguration) configuration);
	}

	@Override
	public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws IOException {

		// The license URL comes from the Widevine key system, not from certificateURL.
		String url = widevine.getLicenseAcquisitionURL();
		Map<String, String> headers = new HashMap<>();
		// The header value is the text "Bearer=" followed by the token, exactly as built here.
		headers.put("Authorization", "Bearer=" + token);
		return doRequest(url, keyRequest.getData(), headers);
	}


}
