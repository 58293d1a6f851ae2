// Stand-in for ExoPlayer 2.6's SampleStream: the media of one selected track, read by a renderer.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface SampleStream {

    boolean isReady();

    /** Whether the stream has no media left at or after the position (the stand-in renderers' end test). */
    boolean isEnded(long positionUs);

    void maybeThrowError() throws IOException;
}
