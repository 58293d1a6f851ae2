// Stand-in for ExoPlayer 2.6's MediaCodecAudioRenderer: the audio output; it decodes and plays nothing.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;

public class MediaCodecAudioRenderer extends BaseRenderer {

    private float volume = 1f;

    public MediaCodecAudioRenderer() {
        super(C.TRACK_TYPE_AUDIO);
    }

    /**
     * Any audio/ MIME type passes here, while ExoPlayer's renderer also needs a device decoder and
     * can report FORMAT_UNSUPPORTED_SUBTYPE.
     */
    @Override
    public int supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return mimeType != null && mimeType.startsWith("audio/") ? RendererCapabilities.FORMAT_HANDLED
                : RendererCapabilities.FORMAT_UNSUPPORTED_TYPE;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
