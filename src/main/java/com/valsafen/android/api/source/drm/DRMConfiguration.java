package com.valsafen.android.api.source.drm;

/**
 * DRM of a source: the key systems it can be played with.
 */
public class DRMConfiguration {

    private KeySystemConfiguration widevine;
    private KeySystemConfiguration playready;
    private KeySystemConfiguration fairplay;

    public DRMConfiguration(KeySystemConfiguration widevine, KeySystemConfiguration playready, KeySystemConfiguration fairplay) {
        this.widevine = widevine;
        this.playready = playready;
        this.fairplay = fairplay;
    }

    public KeySystemConfiguration getWidevine() {
        return widevine;
    }
}
