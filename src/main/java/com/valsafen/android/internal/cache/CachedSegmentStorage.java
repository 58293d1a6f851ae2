/*
 * File-backed segment storage: each ArrayBufferRef points to a file, and streams and lengths come
 * straight from that file. One shared instance serves every track, so the per-track append and
 * remove hooks do nothing. The file is deleted only when the segment is discarded.
 */
package com.valsafen.android.internal.cache;

import com.valsafen.android.internal.exoplayer.SegmentStorage;
import com.valsafen.android.internal.util.ArrayBufferRef;
import com.valsafen.android.internal.util.FileUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CachedSegmentStorage extends SegmentStorage
{
    /**
     * Created eagerly at class load; every caller of getCachedSegmentStorage gets this same
     * instance.
     */
    private static SegmentStorage singleTon = new CachedSegmentStorage();

    public static SegmentStorage getCachedSegmentStorage() {
        return singleTon;
    }

    @Override
    protected void onSegmentAppendToTrack(ArrayBufferRef appendBuffer) {
        //Shared between tracks, do nothing
    }

    @Override
    public void onSegmentDiscarded(ArrayBufferRef segmentInfo) {
        // The only place a segment's file is removed, because one file backs the buffer for all
        // tracks.
        FileUtil.deleteFile(segmentInfo.getFile());
    }

    @Override
    public void onSegmentRemovedFromTrack(ArrayBufferRef info) {
        //only one remove triggered for multiple tracks for the same buffer, so do nothing here
    }

    @Override
    protected InputStream getInputStream(ArrayBufferRef segmentInfo) {
        try {
            return new FileInputStream(segmentInfo.getFile());
        }
        catch (Throwable e)
        {
            // getInputStream declares no checked exceptions, so a FileNotFoundException is
            // rethrown unchanged instead of wrapped; the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(e);
        }
    }

    @Override
    public OutputStream getOutputStream(ArrayBufferRef segmentInfo) throws FileNotFoundException {
        return new FileOutputStream(segmentInfo.getFile());
    }

    @Override
    public int getSegmentLength(ArrayBufferRef ref) {
        return (int)ref.getFile().length();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable itself is thrown, with no
        // ClassCastException.
        throw (T) thrown;
    }
}
