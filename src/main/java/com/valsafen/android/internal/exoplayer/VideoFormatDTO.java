/*
 * Holds the fields of one video format and converts them into an ExoPlayer Format, adding Widevine
 * DRM init data when PSSH data is present.
 */
package com.valsafen.android.internal.exoplayer;

import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

/**
 * Data Transfer Object holding a video format.
 */
public class VideoFormatDTO {
  private final String containerMimeType;
  private final String codecs;
  private final int bitrate;
  private final float frameRate;
  private int width;
  private int height;

  /**
   * Base64 text of the PSSH data; null means the format carries no DRM init data.
   */
  private String pssh;

  /**
   *
   * @param containerMimeType - Mime type of the container.
   * @param codecs - The list of CODECS separated by , for example avc1.640020
   * @param bitrate - the bitrate of this format
   */
  private VideoFormatDTO(String containerMimeType, String codecs,
                        int bitrate, float frameRate, int width, int height, String pssh) {
    this.containerMimeType = containerMimeType;
    this.codecs = codecs;
    this.bitrate = bitrate;
    this.frameRate = frameRate;
    this.width = width;
    this.height = height;
    this.pssh = pssh;
  }

  public int getBitrate() {
    return bitrate;
  }

  public String getCodecs() {
    return codecs;
  }
  public String getContainerMimeType() {
    return containerMimeType;
  }
  public float getFrameRate() {
    return frameRate;
  }
  public int getHeight() {
    return height;
  }
  public String getPssh() { return pssh; }
  public int getWidth() {
    return width;
  }

  public Format toExoFormat( String uid) {
    DrmInitData drmInitData = null;
    if (this.pssh != null) {
      // The decoded PSSH is tagged with the container MIME type and marked as needing secure
      // decryption; Android's Base64 throws IllegalArgumentException on malformed input.
      DrmInitData.SchemeData schemeData = new DrmInitData.SchemeData(C.WIDEVINE_UUID, containerMimeType, Base64.decode(this.pssh, Base64.DEFAULT), true);
      drmInitData = new DrmInitData(schemeData);
    }

   // The uid becomes the format id and the container MIME type fills the MIME type argument; max
   // input size is left unset and no initialization data is given.
   return Format.createVideoSampleFormat(
            uid, containerMimeType, codecs, bitrate, Format.NO_VALUE, width,
            height, frameRate, null, drmInitData);

  }
}
