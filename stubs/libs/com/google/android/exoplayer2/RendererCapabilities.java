// Stand-in for ExoPlayer 2.6's RendererCapabilities: the track type and formats a renderer handles.
package com.google.android.exoplayer2;

public interface RendererCapabilities {

    int FORMAT_HANDLED = 4;
    int FORMAT_UNSUPPORTED_TYPE = 0;

    int getTrackType();

    int supportsFormat(Format format);
}
