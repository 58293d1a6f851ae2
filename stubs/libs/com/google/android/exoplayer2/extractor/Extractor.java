// Stand-in for ExoPlayer 2.6's Extractor: a container parser (the stand-in parses nothing).
package com.google.android.exoplayer2.extractor;

public interface Extractor {

    void seek(long position, long timeUs);

    void release();
}
