/*
 * Feeds ExoPlayer chunks for one track from segments pushed in through append rather than from a
 * manifest. Each segment is stored under its time range, and that range is also inserted into a
 * TimeLine that getNextChunk queries for the segment at the current load position. Before a
 * segment's media is loaded, its initialization segment is loaded whenever its URI differs from
 * the last one that finished loading; loadingInitializerUri and onChunkLoadCompleted track this.
 * setTrackSelection must run before chunks are requested, because getNextChunk reports each
 * segment's format to it.
 */
package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractorWrapper;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.chunk.ContainerMediaChunk;
import com.google.android.exoplayer2.source.chunk.InitializationChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.valsafen.android.internal.exoplayer.util.TimeLine;
import com.valsafen.android.internal.exoplayer.util.TimeRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TheoChunkSource implements ChunkSource {

    public static final class Factory {

        private final TheoDataSource.Factory dataSourceFactory;

        public Factory(TheoDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Each source gets its own fragmented MP4 extractor, wrapped for the given track type and
         * format, and its own data source. Initialization and media chunks of one source share
         * that extractor wrapper.
         */
        final TheoChunkSource createTheoChunkSource(int trackType, Format format) {
            FragmentedMp4Extractor extractor = new FragmentedMp4Extractor();
            ChunkExtractorWrapper extractorWrapper = new ChunkExtractorWrapper(extractor, trackType, format);
            TheoDataSource theoDataSource = dataSourceFactory.createDataSource();
            return new TheoChunkSource(theoDataSource, extractorWrapper);
        }
    }

    /**
     * 100,000 µs is 0.1 s; this tolerance is passed with the position to TimeLine.get when picking
     * the next segment.
     */
    private static final int SEGMENT_GAP_START_TOLERANCE_IN_US = 100_000;
    private final TimeLine timeLine = new TimeLine();
    private final HashMap<TimeRange, TheoSegment> segments = new HashMap<>();
    private final TheoDataSource dataSource;
    private final ChunkExtractorWrapper extractorWrapper;

    /**
     * Uri of the initialization segment which is currently loading.
     */
    private Uri loadingInitializerUri;

    /**
     * Uri of the initialization segment which is currently loaded.
     */
    private Uri loadedInitializerUri;

    /**
     * Selected format for this chunk source
     */
    private TheoTrackSelection trackSelection;


    private TheoChunkSource(TheoDataSource dataSource, ChunkExtractorWrapper extractorWrapper) {
        this.dataSource = dataSource;
        this.extractorWrapper = extractorWrapper;
    }

    private Chunk createInitializationChunk(TheoSegment segment) {
        return new InitializationChunk(
                dataSource,
                segment.toInitializerDataSpec(),
                segment.getFormat(),
                C.SELECTION_REASON_UNKNOWN,
                null,
                extractorWrapper
        );
    }

    /**
     * Start and end times are the segment's time range in microseconds, no chunk index is set, and
     * the shared extractor wrapper parses the data.
     */
    private Chunk createMediaChunk(TheoSegment segment) {
        return new ContainerMediaChunk(
                dataSource,
                segment.toMediaDataSpec(),
                segment.getFormat(),
                C.SELECTION_REASON_UNKNOWN,
                null,
                segment.getTimeRange().getStartUsInLong(),
                segment.getTimeRange().getEndUsInLong(),
                C.INDEX_UNSET,
                1,
                0,
                extractorWrapper
        );
    }

    /**
     * A segment with the same time range as an existing one replaces it in the map.
     */
    public void append(TheoSegment segment) {
        TimeRange timeRange = segment.getTimeRange();
        timeLine.insert(timeRange);
        segments.put(timeRange, segment);
    }

    public TheoDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public void getNextChunk(MediaChunk previous, long playbackPositionUs, long loadPositionUs, ChunkHolder out) {
        // Continuing from the previous media chunk's end keeps loading contiguous; without a
        // previous chunk, the player's load position is used. For example, a previous chunk
        // spanning 2,000,000 to 4,000,000 µs makes the lookup start at 4,000,000.
        long effectivePositionUs = previous != null ? previous.endTimeUs : loadPositionUs;

        TimeRange range = timeLine.get(effectivePositionUs, SEGMENT_GAP_START_TOLERANCE_IN_US);
        TheoSegment segment = segments.get(range);
        // When no segment covers the position, out stays empty. The exception is when the segment
        // holding the previous chunk's start is tagged end of stream; then endOfStream is set.
        if (segment == null) {
            if (previous != null) {
                TimeRange lastSegmentRange = timeLine.get(previous.startTimeUs);
                TheoSegment lastSegment = segments.get(lastSegmentRange);
                if (lastSegment != null && lastSegment.isEndOfStream()) {
                    out.endOfStream = lastSegment.isEndOfStream();
                }
            }
        } else {
            // Requires setTrackSelection to have been called first, since trackSelection is
            // dereferenced here.
            trackSelection.setSelectedFormat(segment.getFormat());
            Chunk chunk;
            // A new or changed initializer URI yields an initialization chunk instead of media.
            // The media chunk for that segment is produced on a later call, once
            // onChunkLoadCompleted has recorded the URI as loaded. For example, moving from
            // segments with init a to a segment with init b first loads b.
            if (!segment.getInitializerUri().equals(loadedInitializerUri)) {
                loadingInitializerUri = segment.getInitializerUri();
                chunk = createInitializationChunk(segment);
            } else {
                chunk = createMediaChunk(segment);
            }
            out.chunk = chunk;
        }
    }

    @Override
    public int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        // Returning the current queue size keeps every queued chunk.
        return queue.size();
    }

    /**
     * Access to the segments
     */
    public Collection<TheoSegment> getSegments (){
        // HashMap.values is a live view, so later appends and removals show through the returned
        // collection.
        return this.segments.values();
    }

    ArrayList<TimeRange> getTimeLineData() {
        return timeLine.getTimeRangesList();
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void onChunkLoadCompleted(Chunk chunk) {
        Uri uri = chunk.dataSpec.uri;
        // Only the initialization chunk this source requested is recorded; media chunks leave both
        // fields unchanged.
        if (uri.equals(loadingInitializerUri)) {
            // Keep note of the last loaded initialization chunk. If we didn't, we wouldn't know
            // whether the next media chunk is switching it's track
            loadedInitializerUri = uri;
            // Null out loading initializer (this chunk has been loaded)
            loadingInitializerUri = null;
        }
    }

    @Override
    public boolean onChunkLoadError(Chunk chunk, boolean cancelable, Exception e) {
        // Returning false reports that the source did not handle the error.
        return false;
    }

    /**
     * @param timeRange The time range to remove segments from.
     * @return The list of corresponding {@linkplain TheoSegment} objects that have been discarded from the source
     */
    public List<TheoSegment> remove(TimeRange timeRange) {
        // Each key from getRemovableRange is removed from the timeline, and the range that removal
        // returns is used to drop the matching segment from the map. The removed segments come
        // back in ascending key order of the TreeMap.
        TreeMap<Long, TimeRange> removableRange = timeLine.getRemovableRange(timeRange);
        List<TheoSegment> we = new ArrayList<>();
        for (Map.Entry<Long, TimeRange> lt : removableRange.entrySet()) {
            TimeRange time = timeLine.remove(lt.getKey());
            we.add(segments.remove(time));
        }
        return we;
    }

    void resetData() {
        this.timeLine.clear();
        this.segments.clear();
    }

    void setTrackSelection(TheoTrackSelection selectedTrack) {
        trackSelection = selectedTrack;
    }

    /**
     * Tag the last segment as end of stream.
     */
    void tagEndOfStream() {
        // Requires at least one stored range, and the last range must map to a segment.
        TimeRange lastTimeRange = timeLine.getLastTimeRange();
        segments.get(lastTimeRange).tagEndOfStream();
    }

    @Override
    public void unload() {
        // Forgetting the loaded initializer makes the next segment start with its initialization
        // chunk again.
        loadedInitializerUri = null;
    }
}
