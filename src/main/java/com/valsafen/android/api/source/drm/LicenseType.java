package com.valsafen.android.api.source.drm;

/**
 * Whether a license is kept on the device or only for the session.
 */
public enum LicenseType {
    PERSISTENT,
    TEMPORARY
}
