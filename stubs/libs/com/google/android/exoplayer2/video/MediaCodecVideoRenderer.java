// Stand-in for ExoPlayer 2.6's MediaCodecVideoRenderer: the video output; it decodes nothing, it follows the playback position and reports the selected format's size and a first frame.
package com.google.android.exoplayer2.video;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public class MediaCodecVideoRenderer extends BaseRenderer {

    private static final String DECODER_NAME = "stand-in.video.renderer";

    private final Handler eventHandler;
    private final VideoRendererEventListener eventListener;
    private DecoderCounters decoderCounters;
    private Surface surface;
    private Format format;
    private boolean renderedFirstFrame;
    private boolean decoderInitialized;

    public MediaCodecVideoRenderer(Handler eventHandler, VideoRendererEventListener eventListener) {
        super(C.TRACK_TYPE_VIDEO);
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public int supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        // Any video/ MIME type counts as handled; the library's renderer asks the device's codecs,
        // which may not support it.
        return mimeType != null && mimeType.startsWith("video/") ? RendererCapabilities.FORMAT_HANDLED
                : RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
    }

    public void setSurface(Surface surface) {
        if (this.surface != surface) {
            this.surface = surface;
            renderedFirstFrame = false;
        }
    }

    @Override
    protected void onEnabled(Format[] formats, long positionUs) {
        decoderCounters = new DecoderCounters();
        renderedFirstFrame = false;
        final DecoderCounters counters = decoderCounters;
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onVideoEnabled(counters);
            }
        });
        onFormatChanged(formats.length > 0 ? formats[0] : null);
    }

    private void onFormatChanged(final Format newFormat) {
        if (newFormat == null || newFormat.equals(format)) {
            return;
        }
        format = newFormat;
        final long now = SystemClock.elapsedRealtime();
        decoderCounters.decoderInitCount++;
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onVideoInputFormatChanged(newFormat);
                // Name and init time are fixed, and the size goes out with rotation 0 and pixel
                // ratio 1; the library reports the codec's and format's values.
                eventListener.onVideoDecoderInitialized(DECODER_NAME, now, 0);
                if (newFormat.width != Format.NO_VALUE && newFormat.height != Format.NO_VALUE) {
                    eventListener.onVideoSizeChanged(newFormat.width, newFormat.height, 0, 1f);
                }
            }
        });
    }

    @Override
    protected void onPositionReset(long positionUs) {
        renderedFirstFrame = false;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        super.render(positionUs, elapsedRealtimeUs);
        Format[] formats = getStreamFormats();
        if (formats != null && formats.length > 0) {
            onFormatChanged(formats[0]);
        }
        // A render call with a surface stands for a frame here; the library counts decoded frames
        // released to the surface.
        if (!renderedFirstFrame && surface != null) {
            renderedFirstFrame = true;
            decoderCounters.renderedOutputBufferCount++;
            final Surface renderedSurface = surface;
            post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onRenderedFirstFrame(renderedSurface);
                }
            });
        } else if (renderedFirstFrame) {
            decoderCounters.renderedOutputBufferCount++;
        }
    }

    @Override
    protected void onDisabled() {
        final DecoderCounters counters = decoderCounters;
        format = null;
        if (counters != null) {
            counters.decoderReleaseCount++;
            post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onVideoDisabled(counters);
                }
            });
        }
        decoderCounters = null;
    }

    private void post(Runnable runnable) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(runnable);
        }
    }
}
