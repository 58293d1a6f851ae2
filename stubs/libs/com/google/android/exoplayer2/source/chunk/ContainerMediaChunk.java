// Stand-in for ExoPlayer 2.6's ContainerMediaChunk: a media chunk in a container; its bytes go to the extractor wrapper.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public class ContainerMediaChunk extends MediaChunk {

    private final int chunkCount;
    private final long sampleOffsetUs;
    private final ChunkExtractorWrapper extractorWrapper;

    public ContainerMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
            int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, int chunkIndex,
            int chunkCount, long sampleOffsetUs, ChunkExtractorWrapper extractorWrapper) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                chunkIndex);
        this.chunkCount = chunkCount;
        this.sampleOffsetUs = sampleOffsetUs;
        this.extractorWrapper = extractorWrapper;
    }

    @Override
    protected void consume(byte[] data, int length) {
        // Only the byte count reaches the wrapper; the library's chunk has the wrapper's extractor
        // parse the data into samples.
        extractorWrapper.consume(length);
    }
}
