// Stand-in for ExoPlayer 2.6's DefaultDrmSessionManager, only its session modes and event listener.
package com.google.android.exoplayer2.drm;

public class DefaultDrmSessionManager {

    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_QUERY = 1;
    public static final int MODE_DOWNLOAD = 2;
    public static final int MODE_RELEASE = 3;

    public interface EventListener {
        void onDrmKeysLoaded();

        void onDrmSessionManagerError(Exception e);
    }
}
