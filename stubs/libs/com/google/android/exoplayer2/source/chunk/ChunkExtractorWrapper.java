// Stand-in for ExoPlayer 2.6's ChunkExtractorWrapper: feeds chunk data to an extractor; here it only counts the bytes.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;

public final class ChunkExtractorWrapper {

    public final Extractor extractor;
    private final int primaryTrackType;
    private final Format manifestFormat;
    private long bytesConsumed;

    public ChunkExtractorWrapper(Extractor extractor, int primaryTrackType, Format manifestFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.manifestFormat = manifestFormat;
    }

    void consume(int length) {
        bytesConsumed += length;
    }
}
