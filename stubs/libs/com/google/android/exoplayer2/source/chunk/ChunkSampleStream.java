// Stand-in for ExoPlayer 2.6's ChunkSampleStream: loads a ChunkSource's chunks in order (read, not decoded) and tracks what is buffered.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChunkSampleStream<T extends ChunkSource> implements SampleStream, SequenceableLoader {

    public final int primaryTrackType;
    private final int[] embeddedTrackTypes;
    private final T chunkSource;
    private final SequenceableLoader.Callback<ChunkSampleStream<T>> callback;
    private final Allocator allocator;
    private final int minLoadableRetryCount;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;
    private final ChunkHolder nextChunkHolder = new ChunkHolder();
    private final List<MediaChunk> mediaChunks = new ArrayList<>();

    private long lastSeekPositionUs;
    private long pendingResetPositionUs;
    private boolean loadingFinished;
    private boolean released;
    private int errorCount;
    private IOException fatalError;

    public ChunkSampleStream(int primaryTrackType, int[] embeddedTrackTypes, T chunkSource,
            SequenceableLoader.Callback<ChunkSampleStream<T>> callback, Allocator allocator, long positionUs,
            int minLoadableRetryCount, MediaSourceEventListener.EventDispatcher eventDispatcher) {
        this.primaryTrackType = primaryTrackType;
        this.embeddedTrackTypes = embeddedTrackTypes;
        this.chunkSource = chunkSource;
        this.callback = callback;
        this.allocator = allocator;
        this.minLoadableRetryCount = minLoadableRetryCount;
        this.eventDispatcher = eventDispatcher;
        this.lastSeekPositionUs = positionUs;
        this.pendingResetPositionUs = positionUs;
    }

    public T getChunkSource() {
        return chunkSource;
    }

    private boolean isPendingReset() {
        return pendingResetPositionUs != C.TIME_UNSET;
    }

    private MediaChunk getLastMediaChunk() {
        return mediaChunks.isEmpty() ? null : mediaChunks.get(mediaChunks.size() - 1);
    }

    @Override
    public boolean isReady() {
        // Ready here means loading finished or a media chunk is loaded; the library's stream asks
        // whether its sample queue holds a sample to read.
        return !released && (loadingFinished || !mediaChunks.isEmpty());
    }

    @Override
    public boolean isEnded(long positionUs) {
        MediaChunk last = getLastMediaChunk();
        return loadingFinished && (last == null || positionUs >= last.endTimeUs);
    }

    @Override
    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
        chunkSource.maybeThrowError();
    }

    @Override
    public long getBufferedPositionUs() {
        if (loadingFinished) {
            return C.TIME_END_OF_SOURCE;
        } else if (isPendingReset()) {
            return pendingResetPositionUs;
        }
        MediaChunk last = getLastMediaChunk();
        return last != null ? last.endTimeUs : lastSeekPositionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        if (isPendingReset()) {
            return pendingResetPositionUs;
        }
        if (loadingFinished) {
            return C.TIME_END_OF_SOURCE;
        }
        MediaChunk last = getLastMediaChunk();
        return last != null ? last.endTimeUs : lastSeekPositionUs;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Each call loads the whole chunk on the calling thread before it returns, and an
        // IOException counts toward minLoadableRetryCount at once; the library's stream starts the
        // load on a Loader thread and returns straight away.
        if (released || loadingFinished || fatalError != null) {
            return false;
        }
        MediaChunk previous = isPendingReset() ? null : getLastMediaChunk();
        long loadPositionUs = isPendingReset() ? pendingResetPositionUs : getNextLoadPositionUs();
        nextChunkHolder.clear();
        chunkSource.getNextChunk(previous, positionUs, loadPositionUs, nextChunkHolder);
        boolean endOfStream = nextChunkHolder.endOfStream;
        Chunk chunk = nextChunkHolder.chunk;
        nextChunkHolder.clear();
        if (endOfStream) {
            pendingResetPositionUs = C.TIME_UNSET;
            loadingFinished = true;
            return true;
        }
        if (chunk == null) {
            return false;
        }
        eventDispatcher.loadStarted(chunk.dataSpec, primaryTrackType, chunk.trackFormat, chunk.startTimeUs,
                chunk.endTimeUs);
        try {
            chunk.load();
        } catch (IOException e) {
            chunkSource.onChunkLoadError(chunk, true, e);
            eventDispatcher.loadError(chunk.dataSpec, primaryTrackType, chunk.trackFormat, e);
            if (++errorCount > minLoadableRetryCount) {
                fatalError = e;
            }
            return false;
        }
        errorCount = 0;
        chunkSource.onChunkLoadCompleted(chunk);
        eventDispatcher.loadCompleted(chunk.dataSpec, primaryTrackType, chunk.trackFormat, chunk.startTimeUs,
                chunk.endTimeUs, chunk.bytesLoaded());
        if (chunk instanceof MediaChunk) {
            pendingResetPositionUs = C.TIME_UNSET;
            mediaChunks.add((MediaChunk) chunk);
        }
        return true;
    }

    public void seekToUs(long positionUs) {
        lastSeekPositionUs = positionUs;
        MediaChunk first = mediaChunks.isEmpty() ? null : mediaChunks.get(0);
        MediaChunk last = getLastMediaChunk();
        if (first != null && positionUs >= first.startTimeUs && positionUs < last.endTimeUs) {
            // Already buffered: playback goes on from the loaded chunks.
            return;
        }
        mediaChunks.clear();
        loadingFinished = false;
        pendingResetPositionUs = positionUs;
    }

    public void release() {
        released = true;
        mediaChunks.clear();
    }
}
