package com.valsafen.android.internal.exoplayer;

/**
 * Told when the media period has built the sample streams of the selected tracks.
 */
public interface TheoCallbackHandler {
    void onSampleStreamsInitialised();
}
