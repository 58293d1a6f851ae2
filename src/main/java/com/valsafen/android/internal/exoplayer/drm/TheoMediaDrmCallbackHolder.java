/*
 * Forwards key and provisioning requests to a callback that can be replaced at any time through
 * setCallbackHandler.
 */
package com.valsafen.android.internal.exoplayer.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

public class TheoMediaDrmCallbackHolder implements MediaDrmCallback {

    /**
     * setCallbackHandler must be called before ExoPlayer issues a request; while this is null,
     * both calls throw NullPointerException.
     */
    private MediaDrmCallback handler;

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) throws Exception {
        return handler.executeKeyRequest(uuid, keyRequest);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest) throws Exception {
        return handler.executeProvisionRequest(uuid, provisionRequest);
    }

    /**
     * Replacing the handler affects only requests made after the call.
     */
    public void setCallbackHandler(MediaDrmCallback handler) {
        this.handler = handler;
    }

}
