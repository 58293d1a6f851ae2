package com.valsafen.android.internal.exoplayer.bridge.events;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Adds up the dropped-frame counts from the video renderer and forwards the running total. All
 * other renderer callbacks are ignored.
 */
public class ExoVideoRendererEventListener implements VideoRendererEventListener {

    /**
     * The event forwarder to forward the events to
     */
    private final ExoPlayerEventForwarder forwarder;

    /**
     * Total number of dropped frames reported to the listener
     */
    private int totalMetricsDropped;

    /**
     * Constructor. Creates a renderer event listener that will forward events
     * to the specified event forwarder.
     *
     * @param forwarder the forwarder to send events to
     */
    public ExoVideoRendererEventListener(ExoPlayerEventForwarder forwarder) {
        this.forwarder = forwarder;
        this.totalMetricsDropped = 0;
    }

    @Override
    public void onVideoEnabled(DecoderCounters decoderCounters) {

    }

    @Override
    public void onVideoDecoderInitialized(String s, long l, long l1) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onDroppedFrames(int droppedFrames, long elapsedMs) {
        // The total is cumulative: reports of 3 and then 2 dropped frames send 3 and then 5.
        totalMetricsDropped += droppedFrames;
        forwarder.onMetricsChange(totalMetricsDropped);
    }

    @Override
    public void onVideoSizeChanged(int i, int i1, int i2, float v) {

    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    @Override
    public void onVideoDisabled(DecoderCounters decoderCounters) {

    }

    /**
     * After this, the next report counts from zero again.
     */
    public void reset() {
        this.totalMetricsDropped = 0;
    }
}
