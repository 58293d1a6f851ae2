// Stand-in for ExoPlayer 2.6's ChunkHolder: the next chunk to load, or the end of the stream.
package com.google.android.exoplayer2.source.chunk;

public final class ChunkHolder {

    public Chunk chunk;
    public boolean endOfStream;

    public void clear() {
        chunk = null;
        endOfStream = false;
    }
}
