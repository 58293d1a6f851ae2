package com.valsafen.android.internal.exoplayer;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * An implementation of the ExoDecoderResetter, when this is attached to the ExoPlayer, the player will be reset after switching the video.
 */
public class ExoDecoderResetter implements VideoRendererEventListener {

    private TheoExoPlayer player;
    /**
     * Per-instance flag, so the first decoder initialization after attaching this listener is
     * never treated as a switch.
     */
    private boolean firstTime = true;

    public ExoDecoderResetter(TheoExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        // Nothing to do here.
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        // Nothing to do here.
    }

    /**
     * onVideoDecoderInitialized will get called when switching the video tracks of the player.
     * Except for the first initialization, the player gets reset by seeking back by 1 millisecond
     * and then to the current position again.
     */
    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // The first initialization is the normal decoder setup, not a track switch, so no reset is
        // done.
        if (firstTime) {
            firstTime = false;
            return;
        }
        // The detour seek goes 1 ms back, then returns to the captured position. Position 5000 ms
        // seeks to 4999 and then to 5000. The position is read once, before either seek.
        long currentPosition = player.getCurrentPosition();
        player.seekTo(currentPosition - 1);
        player.seekTo(currentPosition);
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        // Nothing to do here.
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        // Nothing to do here.
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        // Nothing to do here.
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Nothing to do here.
    }
}
