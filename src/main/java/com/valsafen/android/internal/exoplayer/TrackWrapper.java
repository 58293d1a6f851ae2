package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;
import com.valsafen.android.internal.exoplayer.util.Assert;
import com.valsafen.android.internal.exoplayer.util.ExoUtils;
import com.valsafen.android.internal.exoplayer.util.TimeRange;
import com.valsafen.android.internal.util.ArrayBufferRef;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Holds all data bound to an individual track (e.g. audio and video tracks).
 */
public class TrackWrapper {
    private final String trackId;
    private final int trackType;
    private final TheoTrackSelector trackSelector;
    private final TrackGroup trackGroup;

    private ChunkSampleStream<TheoChunkSource> sampleStream;
    private TheoTrackSelection trackSelection;
    private int activeFormatIndex;
    /**
     * One initializer per format index. Appending another for the same format replaces it.
     */
    private HashMap<Integer, ArrayBufferRef> initializerSegments;
    private boolean streamResetRequired;

    public TrackWrapper(
            String id,
            int type,
            TrackGroup group,
            TheoTrackSelector trackSelector) {
        this.trackId = id;
        this.trackType = type;
        this.trackGroup = group;
        this.trackSelector = trackSelector;
        // Format.NO_VALUE (-1) until switchQuality runs. getActiveFormatIndex asserts it was set,
        // so switchQuality must precede append, appendInitializer and chunk source creation.
        this.activeFormatIndex = Format.NO_VALUE;
        this.initializerSegments = new HashMap<>();
        this.streamResetRequired = false;

        // Building a wrapper registers it with the selector. unload undoes this.
        trackSelector.addTrack(this);
    }

    /**
     * Get the active Format, the Format used to extract the track.
     *
     * The active index changes when the quality of the current track is switched.
     *
     * @returns The current active ExoPlayer Format.
     */
    private Format getActiveFormat() {
        int index = getActiveFormatIndex();
        return trackGroup.getFormat(index);
    }

    /**
     * Get the initialization segment of the active Format.
     * @return the current active ArrayBufferRef might be null
     */
    private ArrayBufferRef getActiveInitializer() {

        // May return null if no initializer was appended for this format.
        int index = getActiveFormatIndex();

        // Since the index represents the current Format the initializer should be found
        return initializerSegments.get(index);
    }

    /**
     * @return Whether a sample stream has been set, so that {@link TheoSegment}s can be added or removed
     */
     private boolean isPrepared() { return sampleStream != null; }

    /**
     * Remove all the initialization segments of this trackWrapper.
     */
    private void removeInitializationSegments() {
        for (ArrayBufferRef ref : initializerSegments.values())
            SegmentStorage.getSegmentStorage(ref).onSegmentRemovedFromTrack(ref);
        initializerSegments.clear();
    }

    /**
     * Notifies the segment storage that the given segments are removed from the track.
     * @param segments segments of the source
     */
    private void removeOnlineSegmentFiles(Collection<TheoSegment> segments) {
         for (TheoSegment segment : segments)
             SegmentStorage.getSegmentStorage(segment.getDataRef()).onSegmentRemovedFromTrack(segment.getDataRef());
    }

    /**
     * Notifies the segment storage that all segments of the chunk source are removed.
     */
    private void removeSegments() {
        // Before a stream exists there are no segments to report.
        if (sampleStream == null)
            return;
        removeOnlineSegmentFiles(sampleStream.getChunkSource().getSegments());
    }

    /**
     * Add a segment to this track
     *
     * @param dataRef - A reference to the segment's data.
     * @param time - The time range of the segment.
      */
    public void append( ArrayBufferRef dataRef, TimeRange time) {
        // Requires setSampleStream, which happens in selectTracks.
        Assert.expression(isPrepared());

        // The segment captures the format and initializer active now. After switching to index 2,
        // new segments carry format 2 and the initializer stored under 2, while earlier ones keep
        // theirs.
        Format format = getActiveFormat();
        ArrayBufferRef initSegmentRef = getActiveInitializer();
        TheoSegment segment = new TheoSegment(dataRef, time, format, initSegmentRef);

        ChunkSampleStream<TheoChunkSource> chunkSampleStream = sampleStream;
        TheoChunkSource chunkSource = chunkSampleStream.getChunkSource();
        chunkSource.append(segment);

        // Storage is told only after the chunk source accepted the segment.
        SegmentStorage.getSegmentStorage(dataRef).onSegmentAppendToTrack(dataRef);
    }

    /**
     * Add an initialization-segment to this track.
     * @param ref - A reference to the segment's data.
     */
    public void appendInitializer( ArrayBufferRef ref) {
        Assert.expression(isPrepared());

        int activeFormatIndex = getActiveFormatIndex();

        initializerSegments.put(activeFormatIndex , ref        );

        SegmentStorage.getSegmentStorage(ref).onSegmentAppendToTrack(ref);
    }

    public void endOfStream() {
        Assert.expression(isPrepared());
        ChunkSampleStream<TheoChunkSource> chunkSampleStream = sampleStream;
        TheoChunkSource chunkSource = chunkSampleStream.getChunkSource();
        chunkSource.tagEndOfStream();
    }

    /**
     * Get the index of the active Format in the track group.
     * Be careful, the index can change after a quality change.
     * @return the index of the active Format
     */
    int getActiveFormatIndex() {
        // -1 is Format.NO_VALUE, meaning switchQuality has not run.
        Assert.expression(this.activeFormatIndex != -1);
        return  activeFormatIndex;
    }

     /**
     * Returns the track segments' buffered TimeLine.
      * @return The segment TimeLine.
     */
    public List<TimeRange> getBuffered() {
        // No isPrepared check here, so a sample stream must already be set.
        return sampleStream.getChunkSource().getTimeLineData();
    }

    TrackGroup getTrackGroup() {
        return trackGroup;
    }

  /**
     * Returns track id.
     * @return The track id.
     */
    public String getTrackId() {
        return trackId;
    }
    /**
     * Returns the ChuckSource track selection
     * @return TheoTrackSelection instance
     */
    public TheoTrackSelection getTrackSelection() {
        return trackSelection;
    }

    /**
     * Gets the type of the track, for example video, audio or text.
     *
     * @return The type of the track.
     */
    public int getTrackType() {
        return trackType;
    }

    boolean hasTrackGroup(TrackGroup trackGroup) {
        // findTrackWrapper returns the first wrapper for which this holds.
        return this.trackGroup.equals(trackGroup);
    }

    /**
     * Remove the time range from the segments.
     *
     * @param time The time range to remove.
     */
    public void remove(TimeRange time) {
        Assert.expression(isPrepared());
        // Only the segments actually removed are reported to storage.
        Collection<TheoSegment> removedSegments = sampleStream.getChunkSource().remove(time);
        removeOnlineSegmentFiles(removedSegments);
    }

    public void resetData() {
        // Reset the stream at the first next provisioned segment.
        streamResetRequired = true;
        // Storage must be notified before the chunk source is cleared, because removeSegments
        // reads the segment list from it.
        removeSegments();
        if (isPrepared())
            sampleStream.getChunkSource().resetData();
    }

    void setSampleStream(ChunkSampleStream<TheoChunkSource> stream) {
        this.sampleStream = stream;
    }

    void setTrackSelection(TheoTrackSelection trackSelection) {
        this.trackSelection = trackSelection;
    }

    public void switchQuality(Format format) {
        // Takes effect at once for later appends. A hard switch is requested only once after each
        // resetData.
        activeFormatIndex = ExoUtils.findFormatIndexOf(trackGroup, format);
        if (streamResetRequired) {
            streamResetRequired = false;
            trackSelector.doHardQualitySwitch();
        }
    }

    /** Unloads all data bound to this track wrapper. */
    public void unload()  {
        // Runs while the sample stream is still set, since resetData needs it to list segments.
        resetData();
        removeInitializationSegments();

        // Remove the trackWrapper from the track selector
        trackSelector.removeTrack(this);

        if (sampleStream != null) {
            // The source is unloaded before the stream is released. Nulling the stream makes
            // isPrepared false, so later append or remove calls fail their assertion.
            sampleStream.getChunkSource().unload();
            sampleStream.release();
            sampleStream = null;
        }
    }
}
