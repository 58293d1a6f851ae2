// Stand-in for ExoPlayer 2.6's DecoderCounters: counts of a renderer's decoder work.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
