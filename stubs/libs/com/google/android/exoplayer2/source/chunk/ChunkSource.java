// Stand-in for ExoPlayer's ChunkSource as the player SDK calls it: provides the chunks a ChunkSampleStream loads.
package com.google.android.exoplayer2.source.chunk;

import java.io.IOException;
import java.util.List;

public interface ChunkSource {

    void maybeThrowError() throws IOException;

    int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

    void getNextChunk(MediaChunk previous, long playbackPositionUs, long loadPositionUs, ChunkHolder out);

    void onChunkLoadCompleted(Chunk chunk);

    boolean onChunkLoadError(Chunk chunk, boolean cancelable, Exception e);

    void unload();
}
