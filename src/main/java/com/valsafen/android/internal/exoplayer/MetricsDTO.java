package com.valsafen.android.internal.exoplayer;

/**
 * Playback metrics sent to script: the total number of dropped video frames.
 */
public class MetricsDTO {

    private final int droppedVideoFrames;

    public MetricsDTO(int droppedVideoFrames) {
        this.droppedVideoFrames = droppedVideoFrames;
    }
}
