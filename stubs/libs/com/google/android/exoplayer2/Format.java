// Stand-in for ExoPlayer 2.6's Format: an immutable media format, only the members the player SDK uses.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize, int width,
            int height, float frameRate, int channelCount, int sampleRate, List<byte[]> initializationData,
            DrmInitData drmInitData, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.initializationData = initializationData == null ? Collections.<byte[]>emptyList() : initializationData;
        this.drmInitData = drmInitData;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createVideoSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int maxInputSize, int width, int height, float frameRate, List<byte[]> initializationData,
            DrmInitData drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, width, height, frameRate, NO_VALUE,
                NO_VALUE, initializationData, drmInitData, 0, null);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int maxInputSize, int channelCount, int sampleRate, List<byte[]> initializationData,
            DrmInitData drmInitData, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, NO_VALUE, NO_VALUE, NO_VALUE,
                channelCount, sampleRate, initializationData, drmInitData, selectionFlags, language);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        // initializationData is left out of this comparison, whereas ExoPlayer's Format.equals
        // also compares its byte arrays one by one.
        return bitrate == other.bitrate && maxInputSize == other.maxInputSize && width == other.width
                && height == other.height && Float.compare(frameRate, other.frameRate) == 0
                && channelCount == other.channelCount && sampleRate == other.sampleRate
                && selectionFlags == other.selectionFlags && Objects.equals(id, other.id)
                && Objects.equals(sampleMimeType, other.sampleMimeType) && Objects.equals(codecs, other.codecs)
                && Objects.equals(language, other.language) && Objects.equals(drmInitData, other.drmInitData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, sampleMimeType, codecs, bitrate, width, height, channelCount, sampleRate, language);
    }

    @Override
    public String toString() {
        // The text differs from ExoPlayer's own Format.toString, which shows more fields in
        // another order.
        return "Format(" + id + ", " + sampleMimeType + ", " + codecs + ", " + bitrate + ", " + width + "x" + height
                + ", " + language + ")";
    }
}
