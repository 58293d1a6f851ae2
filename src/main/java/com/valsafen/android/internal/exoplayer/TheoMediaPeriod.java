/*
 * Exposes the shared list of TrackWrappers to ExoPlayer as one media period, feeding samples
 * through one ChunkSampleStream per selected track. prepare turns each wrapper's TrackGroup into
 * the period's TrackGroupArray and reports ready at once. selectTracks then releases every earlier
 * stream, binds each TheoTrackSelection to its wrapper and to a cached TheoChunkSource, and builds
 * fresh streams. The streams are joined in a CompositeSequenceableLoader that answers all loading
 * queries, so prepare and selectTracks must run before continueLoading or the position getters.
 * Seeks and release are fanned out to every current stream.
 */
package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the continue-loading callback of its own sample streams, so their requests reach the
 * player through this period.
 */
public class TheoMediaPeriod implements MediaPeriod, SequenceableLoader.Callback<ChunkSampleStream<TheoChunkSource>> {

    /**
     *The minimum number of times the source's loader should retry a Chunk load before propagating an error.
     **/
    private static final int MIN_LOADABLE_RETRY_COUNT = 3;

    /**
     * The logging tag
     **/
    private static final String TAG = "TheoMediaPeriod";

    /**
     * Builds a TheoChunkSource the first time a selection slot is filled in selectTracks; later
     * calls reuse it.
     */
    private final TheoChunkSource.Factory chunkSourceFactory;

    /**
     * The {@link MediaPeriod.Callback} to call on events that this MediaPeriod generates
     **/
    private MediaPeriod.Callback callback;

    /**
     * The single sequenceableLoader that represents the loading state of the period.
     */
    private CompositeSequenceableLoader sequenceableLoader;

    /**
     * The {@link TrackGroupArray} of this MediaPeriod.
     */
    private TrackGroupArray trackGroups;

    /**
     * Handed to every ChunkSampleStream built here for its sample buffers.
     */
    private final Allocator allocator;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;

    /** All the ChunkSources of the MediaPeriod */
    private TheoChunkSource[] chunkSources;

    /** A {@link TheoCallbackHandler} to notify the selection of the track/sampleStream. */
    private TheoCallbackHandler trackSelectedCallback;

    /**
     * The same list object TheoMediaSource keeps, so tracks it adds before prepare appear in the
     * track groups, in list order.
     */
    private List<TrackWrapper> trackWrappers;

    /** An array of the sampleStreams. */
    private  ChunkSampleStream<TheoChunkSource>[] sampleStreams;

    /**
     * Only the caller's state is stored; the track groups, the callback and the loader stay null
     * until prepare and selectTracks run, and sampleStreams starts empty so release and seekToUs
     * do nothing before a selection.
     */
    TheoMediaPeriod(
            TheoChunkSource.Factory chunkSourceFactory,
            MediaSourceEventListener.EventDispatcher eventDispatcher,
            Allocator allocator,
            List<TrackWrapper> trackWrappers,
            TheoCallbackHandler trackSelectedCallback) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventDispatcher = eventDispatcher;
        this.allocator = allocator;
        sampleStreams = newSampleStreamArray(0);
        this.trackWrappers = trackWrappers;
        this.trackSelectedCallback = trackSelectedCallback;
        // Slots match selection indices in selectTracks, so the chunk source made for slot i keeps
        // its segments across reselections.
        chunkSources = new TheoChunkSource[4];
    }

    private ChunkSampleStream<TheoChunkSource> buildSampleStream(TrackWrapper trackWrapper, long startPositionUs, TheoChunkSource chunkSource) {
        // No embedded tracks are requested, and this period is passed as callback so the stream's
        // load requests reach onContinueLoadingRequested; loading starts at startPositionUs.
        return new ChunkSampleStream<>(
                trackWrapper.getTrackType(),
                new int[0],
                chunkSource,
                this,
                allocator,
                startPositionUs,
                MIN_LOADABLE_RETRY_COUNT,
                eventDispatcher);
    }

    /**
     * Creates and returns a {@link TrackGroupArray} using the active trackWrappers.
     */
    private TrackGroupArray createTrackGroups() {
        // Group i comes from wrapper i, so an index into the TrackGroupArray maps to the wrapper
        // at the same list position; an empty list gives an empty array.
        TrackGroup[] trackGroups = new TrackGroup[trackWrappers.size()];
        for (int i = 0; i < trackGroups.length; i++) {
            trackGroups[i] = trackWrappers.get(i).getTrackGroup();
        }
        return new TrackGroupArray(trackGroups);
    }

    /**
     * Finds the TrackWrapper whose TrackGroup match with the given one.
     * @param trackGroup - The given trackgroup.
     * @return The TrackWrapper with the matching TrackGroup
     */
    private TrackWrapper findTrackWrapper(TrackGroup trackGroup) {
        // Matches by TrackGroup.equals through hasTrackGroup; the first match wins, and an Error
        // is thrown when none matches.
        for (TrackWrapper trackWrapper: trackWrappers) {
            if(trackWrapper.hasTrackGroup(trackGroup))
                return trackWrapper;
        }
        throw new Error();
    }

    /**
     * Java cannot create a generic array, so a raw array is cast; every element placed in it is a
     * ChunkSampleStream<TheoChunkSource>.
     */
    @SuppressWarnings("unchecked")
    private static  ChunkSampleStream<TheoChunkSource>[] newSampleStreamArray(int length) {
        return new  ChunkSampleStream[length];
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // sequenceableLoader is set only by selectTracks, so this method and the two position
        // getters below need a selection first.
        return sequenceableLoader.continueLoading(positionUs);
    }

    @Override
    public void discardBuffer(long positionUs) {

    }

    @Override
    public long getBufferedPositionUs() {
        return sequenceableLoader.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        return sequenceableLoader.getNextLoadPositionUs();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public void maybeThrowPrepareError() {

    }

    @Override
    public void onContinueLoadingRequested(ChunkSampleStream<TheoChunkSource> theoChunkSourceChunkSampleStream) {
        // Any stream, or the null that TheoMediaSource.update passes, becomes one request for the
        // whole period; the callback from prepare must already be set.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        // Groups are built from the wrappers present now; wrappers added after this call do not
        // appear in getTrackGroups.
        this.trackGroups = createTrackGroups();
        // Preparation finishes synchronously, so the player gets onPrepared before prepare
        // returns.
        callback.onPrepared(this);
    }

    @Override
    public long readDiscontinuity() {
        // C.TIME_UNSET tells the player there is no discontinuity to report.
        return C.TIME_UNSET;
    }

    @Override
    public void release() {
        for (ChunkSampleStream<TheoChunkSource> sampleStream : sampleStreams) {
            sampleStream.release();
        }
    }

    @Override
    public long seekToUs(long positionUs) {
        // Each stream seeks on its own and the requested position is returned unchanged, so
        // playback resumes exactly at positionUs.
        for (ChunkSampleStream<TheoChunkSource> sampleStream : sampleStreams) {
            sampleStream.seekToUs(positionUs);
        }
        return positionUs;
    }

    private void setSampleStreams(List<ChunkSampleStream<TheoChunkSource>> sampleStreamList) {
        // The list becomes the array that release and seekToUs walk, and a new composite loader
        // replaces the previous one.
        ChunkSampleStream<TheoChunkSource>[] sampleStreams = newSampleStreamArray(sampleStreamList.size());
        sampleStreamList.toArray(sampleStreams);
        this.sampleStreams = sampleStreams;
        this.sequenceableLoader = new CompositeSequenceableLoader(sampleStreams);
    }

    @Override
    public long selectTracks(TrackSelection[] selections,
                             boolean[] mayRetainStreamFlags,
                             SampleStream[] streams,
                             boolean[] streamResetFlags,
                             long positionUs) {


        List<ChunkSampleStream<TheoChunkSource>> sampleStreams = new ArrayList<>(selections.length);

        for (int i = 0; i < selections.length; i++) {
            // Any stream from an earlier selection is released, so every call rebuilds all streams
            // at positionUs.
            if(streams[i] instanceof ChunkSampleStream) {
                //Release any existing stream and set it to null so a new one is created.
                ((ChunkSampleStream<?>) streams[i]).release();
                streams[i] = null;
            }

            // Create a new sample stream if there is no stream and the new selection is not null.
            if (streams[i] == null && selections[i] != null) {
                // Only TheoTrackSelection is expected here, as TheoTrackSelector produces; any
                // other type fails the cast.
                TheoTrackSelection trackSelection = (TheoTrackSelection) selections[i];
                TrackWrapper trackWrapper = findTrackWrapper(trackSelection.getTrackGroup());
                trackWrapper.setTrackSelection(trackSelection);
                // The chunk source for slot i is made once from the wrapper's active format and
                // afterwards only receives the new selection.
                if (chunkSources[i] == null)
                    chunkSources[i] = chunkSourceFactory.createTheoChunkSource(trackWrapper.getTrackType(),
                            trackWrapper.getTrackGroup().getFormat(trackWrapper.getActiveFormatIndex()));
                TheoChunkSource chunkSource = chunkSources[i];
                chunkSource.setTrackSelection(trackSelection);
                ChunkSampleStream<TheoChunkSource> stream = buildSampleStream(trackWrapper, positionUs, chunkSource);
                // The wrapper keeps the stream so its append, remove and endOfStream reach this
                // chunk source.
                trackWrapper.setSampleStream(stream);
                sampleStreams.add(stream);
                streams[i] = stream;
            }

        }
        // Slots with a null selection add nothing, so the array can be shorter than selections.
        setSampleStreams(sampleStreams);

        // Notify that the sample streams are initialised
        trackSelectedCallback.onSampleStreamsInitialised();

        return positionUs;
    }
}
