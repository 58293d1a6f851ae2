// Stand-in for ExoPlayer 2.6's ExoMediaDrm, only its key and provisioning request types.
package com.google.android.exoplayer2.drm;

public interface ExoMediaDrm {

    interface KeyRequest {
        byte[] getData();

        String getDefaultUrl();
    }

    interface ProvisionRequest {
        byte[] getData();

        String getDefaultUrl();
    }
}
