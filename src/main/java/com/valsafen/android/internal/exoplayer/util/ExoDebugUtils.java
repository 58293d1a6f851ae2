/*
 * Attaches a video debug listener to a SimpleExoPlayer that writes one debug log line under the
 * THEXO tag for each video renderer callback. Most callbacks log only their name. Dropped frames
 * and size changes also log some of their arguments. Each call adds another listener, so calling
 * it twice on the same player prints every line twice.
 */
package com.valsafen.android.internal.exoplayer.util;

import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class ExoDebugUtils {
    /**
     * Logging only happens while the player keeps this listener; nothing here removes it.
     */
    public static void addLogging(SimpleExoPlayer exoPlayer) {
        exoPlayer.addVideoDebugListener(
                new VideoRendererEventListener() {
                    @Override public void onVideoEnabled(DecoderCounters counters) {
                        Log.d("THEXO", "onVideoEnabled");
                    }

                    @Override
                    public void onVideoDecoderInitialized(
                            String decoderName,
                            long initializedTimestampMs,
                            long initializationDurationMs) {
                        Log.d("THEXO", "onVideoDecoderInitialized");
                    }

                    @Override
                    public void onVideoInputFormatChanged(Format format) {
                        Log.d("THEXO", "onVideoInputFormatChanged");
                    }

                    @Override
                    public void onDroppedFrames(int count, long elapsedMs) {
                        // ExoPlayer reports the number of frames dropped and the milliseconds over
                        // which they were dropped.
                        Log.d("THEXO", "onDroppedFrames count=" + count + " elapsed=" + elapsedMs);
                    }

                    @Override
                    public void onVideoSizeChanged(
                            int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                        // Only width and height are logged; rotation and pixel aspect ratio are
                        // left out.
                        Log.d("THEXO", "onVideoSizeChanged " + width + "," + height);
                    }

                    @Override
                    public void onRenderedFirstFrame(Surface surface) {
                        Log.d("THEXO", "onRenderedFirstFrame");

                    }

                    @Override
                    public void onVideoDisabled(DecoderCounters counters) {
                        Log.d("THEXO", "onVideoDisabled");

                    }
                });
    }
}
