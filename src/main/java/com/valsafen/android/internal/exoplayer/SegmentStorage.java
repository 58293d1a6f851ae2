package com.valsafen.android.internal.exoplayer;

import com.valsafen.android.internal.cache.CachedSegmentStorage;
import com.valsafen.android.internal.util.ArrayBufferRef;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base for segment stores. Callers pick the store holding a segment through getSegmentStorage.
 */
public abstract class SegmentStorage {

    private static final String TAG = "OnlineSegmentStorage";

    /**
     * Find a segment storage that contains the segment.
     * If no storage contains the segment, the cache storage is returned.
     * @param ref The arrayBuffer reference
     * @return The storage instance that contains the segment or the cache storage
     */
    public synchronized static SegmentStorage getSegmentStorage(ArrayBufferRef ref) {
        OnlineSegmentStorage onlineStorage = OnlineSegmentStorage.getOnlineSegmentStorage(ref);
        // Any id not registered online falls back to the cache. This includes ids that expired or
        // were discarded from an online session.
        if (onlineStorage == null) {
           return CachedSegmentStorage.getCachedSegmentStorage();
        }

        return onlineStorage;
    }

    protected abstract InputStream getInputStream(ArrayBufferRef ref);

    public abstract OutputStream getOutputStream(ArrayBufferRef ref) throws FileNotFoundException;

    public abstract int getSegmentLength(ArrayBufferRef ref);

    // Called when a segment is appended to a track.
    protected abstract void onSegmentAppendToTrack(ArrayBufferRef ref);

    // When a segment is removed from track, we no longer need to keep track of it.
    public abstract void onSegmentRemovedFromTrack(ArrayBufferRef ref);

    // When a segment is discarded, we no longer should keep track of it.
    public abstract void onSegmentDiscarded(ArrayBufferRef ref);
}
