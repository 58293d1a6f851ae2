/*
 * Reads segment bytes for ExoPlayer chunks out of the segment storages. open turns the DataSpec
 * URI into an ArrayBufferRef and, through SegmentStorage.getSegmentStorage, picks either the
 * online storage that registered it or the cache storage. It then keeps that storage's input
 * stream, which read drains until close releases it.
 */
package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import com.valsafen.android.internal.util.ArrayBufferRef;

import java.io.IOException;
import java.io.InputStream;

public class TheoDataSource implements DataSource {

    public static final class Factory {
        final TheoDataSource createDataSource() {
            return new TheoDataSource();
        }
    }

    private static final String TAG = "TheoDataSource";
    private DataSpec currentDataSpec;
    private InputStream currentInputStream;

    private TheoDataSource() {}

    @Override
    public void close() {
        Util.closeQuietly(currentInputStream);
        currentDataSpec = null;
        currentInputStream = null;
    }

    @Override
    public Uri getUri() {
        return currentDataSpec == null ? null : currentDataSpec.uri;
    }

    @Override
    public long open(DataSpec dataSpec) {
        try {
            this.currentDataSpec = dataSpec;
            ArrayBufferRef ref = ArrayBufferRef.fromUri(dataSpec.uri);
            SegmentStorage storage = SegmentStorage.getSegmentStorage(ref);
            // If getInputStream throws, the exception leaves open with currentDataSpec already set
            // and no stream, so a later read fails with the assertion IOException.
            this.currentInputStream = storage.getInputStream(ref);
        } catch (Exception e) {
            throw e;
        }
        // We don't know the length.
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (currentInputStream == null) {
            throw new IOException("Assertion failed: No InputStream to read from");
        }
        // A zero-length request returns 0 without touching the stream.
        if (readLength == 0) {
            return 0;
        }
        int completion = currentInputStream.read(buffer, offset, readLength);
        // The stream's -1 end marker becomes C.RESULT_END_OF_INPUT. Because open reports an
        // unknown length, this is the only signal that the segment has ended.
        if (completion < 0) {
            return C.RESULT_END_OF_INPUT;
        } else {
            return completion;
        }
    }
}
