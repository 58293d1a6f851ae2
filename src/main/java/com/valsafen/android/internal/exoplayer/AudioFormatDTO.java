/*
 * Holds the container MIME type, codecs, bitrate, channel count, sample rate, language and
 * optional PSSH of an audio track, which are read through getters or turned into an ExoPlayer
 * audio Format by toExoFormat.
 */
package com.valsafen.android.internal.exoplayer;

import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

public class AudioFormatDTO {

    private final String containerMimeType;
    private final String codecs;
    private final int bitrate;
    private final int channelCount;
    private final String language;
    private final String pssh;
    private final int sampleRate;

    private AudioFormatDTO(String containerMimeType, String codecs, int bitrate, int channelCount, int sampleRate, String language, String pssh) {
        this.containerMimeType = containerMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
        this.pssh = pssh;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public String getCodecs() {
        return codecs;
    }

    public String getContainerMimeType() {
        return containerMimeType;
    }

    public String getLanguage() {
        return language;
    }

    public String getPssh() {
        return pssh;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * The caller's id becomes the Format id. The format has no maximum input size and no codec
     * initialization data, and it is flagged as the default selection.
     */
    public Format toExoFormat(String id) {
        DrmInitData drmInitData = null;
        // DRM init data is built only when a PSSH is present. The Base64 text is decoded into a
        // single Widevine scheme entry that uses the container MIME type and is marked as
        // requiring secure decryption. Without a PSSH, the format carries no DRM data.
        if (pssh != null) {
            drmInitData = new DrmInitData(
                    new DrmInitData.SchemeData(
                            C.WIDEVINE_UUID,
                            containerMimeType,
                            Base64.decode(pssh, Base64.DEFAULT),
                            true
                    )
            );
        }
        return Format.createAudioSampleFormat(id, containerMimeType, codecs, bitrate, Format.NO_VALUE, channelCount, sampleRate, null, drmInitData, C.SELECTION_FLAG_DEFAULT, language);
    }
}
