package com.valsafen.android.internal.exoplayer.mediaController;

import com.valsafen.android.internal.exoplayer.bridge.ExoMediaSource;

/**
 * Playback operations of the native player as the bridge calls them. Times are in milliseconds.
 */
public interface ExoMediaController {

    long getCurrentTimeInMs();

    long getDuration();

    float getVolume();

    boolean isEnded();

    boolean isPlaying();

    void pause();

    void play();

    ExoMediaSource prepareMediaSource();

    void reset();

    void seek(long targetTimeMs);

    void setAllEventListener(int callbackId);

    void clearAllEventListener();

    void setDrmOffline(String serverUrl, String drmDatas);

    void setDrmOnline(String serverUrl);

    void setPlaybackRate(float playbackRate);

    void setVolume(float volume);

    void unload();
}
