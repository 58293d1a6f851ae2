// Stand-in for ExoPlayer 2.6's InitializationChunk: the initialization data of a track; its bytes go to the extractor wrapper.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class InitializationChunk extends Chunk {

    private final ChunkExtractorWrapper extractorWrapper;

    public InitializationChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
            int trackSelectionReason, Object trackSelectionData, ChunkExtractorWrapper extractorWrapper) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET,
                C.TIME_UNSET);
        this.extractorWrapper = extractorWrapper;
    }

    @Override
    protected void consume(byte[] data, int length) {
        // Only the count is passed on; the library parses this data to read the track's format.
        extractorWrapper.consume(length);
    }
}
