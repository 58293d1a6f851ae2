package com.valsafen.android.internal.exoplayer;

/**
 * DRM session manager of the player: online playback or an offline license looked up by its key
 * set id.
 */
public interface TheoDrmSessionManager {

    /**
     * @param mode                   a DefaultDrmSessionManager mode, e.g. MODE_PLAYBACK or MODE_QUERY.
     * @param offlineLicenseKeySetId the key set id of an offline license, or null for online playback.
     */
    void setMode(int mode, byte[] offlineLicenseKeySetId);
}
