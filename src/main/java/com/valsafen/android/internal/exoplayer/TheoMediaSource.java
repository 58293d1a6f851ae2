/*
 * Serves a single-period timeline to ExoPlayer and builds the TheoMediaPeriod that plays the
 * tracks registered through addTrack. The track list is handed to the period by reference, while
 * the track-selected callback is read at createPeriod, so setTrackSelectedCallback must come
 * first. The timeline is republished through the listener whenever setDuration changes the
 * duration, with zero published until one is known. update needs a created period, since it asks
 * that period to request more loading.
 */
package com.valsafen.android.internal.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;

import java.util.LinkedList;
import java.util.List;

public class TheoMediaSource implements MediaSource {

    private static String TAG = "TheoMediaSource";

    private final TheoChunkSource.Factory chunkSourceFactory;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;
    private final List<TrackWrapper> trackWrappers;

    private Listener sourceListener;
    /**
     * -1 marks a duration not yet known; prepareSource then publishes zero instead.
     */
    private long durationUs = -1L;

    private TheoMediaPeriod mediaPeriod;
    private TheoCallbackHandler trackSelectedCallback;
    /**
     * Used to construct Theo media source objects.
     */
    public static final class Factory {
        private final TheoChunkSource.Factory chunkSourceFactory;

        public Factory(TheoChunkSource.Factory chunkSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
        }

        public final TheoMediaSource createTheoMediaSource() {
            // Sources made here give the event dispatcher no handler or listener.
            return new TheoMediaSource(chunkSourceFactory , null, null);
        }
    }

    private TheoMediaSource(TheoChunkSource.Factory chunkSourceFactory,
                            Handler eventHandler,
                            MediaSourceEventListener eventListener) {

        this.chunkSourceFactory = chunkSourceFactory;
        this.eventDispatcher =  new MediaSourceEventListener.EventDispatcher(eventHandler, eventListener);

        this.trackWrappers = new LinkedList<>();
    }

    private void updateTimeline(long durationUs, boolean manifestIsDynamic){
        // The timeline is always marked seekable; the dynamic flag passes TAG as the manifest
        // object, otherwise null.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(durationUs, true);
        if (sourceListener != null)
             sourceListener.onSourceInfoRefreshed(this, timeline, (manifestIsDynamic ? TAG : null));
    }

    public void addTrack(TrackWrapper trackWrapper) {
        this.trackWrappers.add(trackWrapper);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        // The timeline has one period, so only index 0 is valid; each call replaces the period
        // that update talks to.
        Assertions.checkArgument(id.periodIndex == 0);
        this.mediaPeriod =  new TheoMediaPeriod(
                chunkSourceFactory,
                eventDispatcher,
                allocator,
                trackWrappers,
                trackSelectedCallback);
        return mediaPeriod;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        // There is nothing to do here.
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, Listener listener) {
        sourceListener = listener;
        // A zero-duration timeline is published until setDuration reports the real one; a
        // duration already stored is published at once.
        updateTimeline(durationUs == -1L ? 0 : durationUs, durationUs != -1L);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((TheoMediaPeriod) mediaPeriod).release();
    }

    @Override
    public void releaseSource() {
        // Without a listener, setDuration only stores the value.
        sourceListener = null;
    }


    /**
     * An unchanged value returns early, so calling setDuration(5000000) twice publishes one
     * timeline, not two.
     */
    public void setDuration(long durationUs){
        if (this.durationUs == durationUs)
            return;

        // Without a listener the value is still stored, and prepareSource publishes it later.
        updateTimeline(durationUs, true);
        this.durationUs = durationUs;
    }

    public void setTrackSelectedCallback(TheoCallbackHandler callback) {
        this.trackSelectedCallback = callback;
    }

    public void update() {
        // The period ignores the argument and only forwards a continue-loading request to the
        // player.
        mediaPeriod.onContinueLoadingRequested(null);
    }
}
