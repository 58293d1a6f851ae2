package com.valsafen.android.api.source.drm;

import java.util.Map;

/**
 * The license server of one key system (Widevine, PlayReady, FairPlay) and how the license is kept.
 */
public class KeySystemConfiguration {

    private String licenseAcquisitionURL;
    private Map<String,String> headers;
    private LicenseType licenseType;

    public KeySystemConfiguration(String licenseAcquisitionURL, Map<String,String> headers, LicenseType licenseType) {
        this.licenseAcquisitionURL = licenseAcquisitionURL;
        this.headers = headers;
        this.licenseType = licenseType;
    }

    public String getLicenseAcquisitionURL() {
        return licenseAcquisitionURL;
    }

    public Map<String,String> getHeaders() {
        return headers;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }
}
