// Stand-in for ExoPlayer 2.6's Chunk: a piece of media loaded from a DataSource (read to the end, not parsed).
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public abstract class Chunk {

    public final DataSpec dataSpec;
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    protected final DataSource dataSource;
    private volatile long bytesLoaded;
    private volatile boolean loadCanceled;

    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public final long bytesLoaded() {
        return bytesLoaded;
    }

    public final long getDurationUs() {
        return endTimeUs - startTimeUs;
    }

    /** Reads the chunk's data to its end; the bytes are counted and handed to {@link #consume}. */
    public final void load() throws IOException {
        byte[] buffer = new byte[4096];
        try {
            dataSource.open(dataSpec);
            int read;
            // In the library each chunk subclass writes its own load and parses the data, whereas
            // here one shared loop only counts bytes and calls consume.
            while (!loadCanceled && (read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                bytesLoaded += read;
                consume(buffer, read);
            }
        } finally {
            dataSource.close();
        }
    }

    protected void consume(byte[] data, int length) {
    }
}
