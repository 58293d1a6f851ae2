// Stand-in for the player SDK's fork of ExoPlayer 2.6's DefaultDrmSessionManager: holds the Widevine key-request callback, the session mode and the offline key set id (no DRM runs here).
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.valsafen.android.internal.exoplayer.TheoDrmSessionManager;

import java.util.HashMap;
import java.util.UUID;

public class TheoDefaultDrmSessionManager implements TheoDrmSessionManager {

    private final UUID uuid;
    private final MediaDrmCallback callback;
    private final HashMap<String, String> optionalKeyRequestParameters;
    private final Handler eventHandler;
    private final DefaultDrmSessionManager.EventListener eventListener;
    private final boolean multiSession;
    private int mode = DefaultDrmSessionManager.MODE_PLAYBACK;
    private byte[] offlineLicenseKeySetId;

    private TheoDefaultDrmSessionManager(UUID uuid, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
            DefaultDrmSessionManager.EventListener eventListener, boolean multiSession) {
        this.uuid = uuid;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.multiSession = multiSession;
    }

    /**
     * Neither factory throws UnsupportedDrmException in this stub, since no media DRM is created
     * here; ExoPlayer's DefaultDrmSessionManager factories throw it when the device lacks
     * Widevine.
     */
    public static TheoDefaultDrmSessionManager newWidevineInstance(MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
            DefaultDrmSessionManager.EventListener eventListener) throws UnsupportedDrmException {
        return new TheoDefaultDrmSessionManager(C.WIDEVINE_UUID, callback, optionalKeyRequestParameters,
                eventHandler, eventListener, false);
    }

    public static TheoDefaultDrmSessionManager newMultiSessionWidevineInstance(MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
            DefaultDrmSessionManager.EventListener eventListener) throws UnsupportedDrmException {
        return new TheoDefaultDrmSessionManager(C.WIDEVINE_UUID, callback, optionalKeyRequestParameters,
                eventHandler, eventListener, true);
    }

    @Override
    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
        if (mode == DefaultDrmSessionManager.MODE_QUERY || mode == DefaultDrmSessionManager.MODE_RELEASE) {
            if (offlineLicenseKeySetId == null) {
                throw new IllegalArgumentException("An offline key set id is needed for this mode");
            }
        }
        this.mode = mode;
        this.offlineLicenseKeySetId = offlineLicenseKeySetId;
    }

    public int getMode() {
        return mode;
    }
}
