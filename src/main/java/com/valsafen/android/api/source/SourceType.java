/*
 * Lists the streaming formats a source can name, each with its MIME type; HLS has two constants
 * because it is known by two MIME types.
 */
package com.valsafen.android.api.source;

/**
 * The streaming format of a source.
 */
public enum SourceType {
    DASH("application/dash+xml"),
    HLS("application/x-mpegurl"),
    HLSX("application/vnd.apple.mpegurl"),
    MP4("video/mp4"),
    MP3("audio/mpeg");

    private final String mimeType;

    SourceType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
