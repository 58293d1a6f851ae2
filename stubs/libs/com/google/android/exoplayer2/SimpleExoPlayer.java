// Stand-in for ExoPlayer 2.6's SimpleExoPlayer: plays a MediaSource on the main looper (prepare, track selection, loading, a position clock, seek, states and events) through the renderers of its factory; nothing is decoded.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private static final long PLAYING_INTERVAL_MS = 10;
    private static final long IDLE_INTERVAL_MS = 1000;

    private final Renderer[] renderers;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    /**
     * Events and work always go to the main looper, whereas ExoPlayer posts events to the looper
     * of the thread that builds it and falls back to the main one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoRendererEventListener> videoDebugListeners = new CopyOnWriteArraySet<>();
    private final Timeline.Period period = new Timeline.Period();

    private MediaSource mediaSource;
    private MediaPeriod mediaPeriod;
    private boolean periodPrepared;
    private boolean tracksSelected;
    private SampleStream[] sampleStreams;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isLoading;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private long positionUs;
    private long clockRealtimeMs;
    private Format videoFormat;
    private float volume = 1f;
    private SurfaceHolder surfaceHolder;

    private final Runnable doSomeWork = new Runnable() {
        @Override
        public void run() {
            doSomeWork();
        }
    };

    private final Runnable continueLoading = new Runnable() {
        @Override
        public void run() {
            maybeContinueLoading();
        }
    };

    private final VideoRendererEventListener componentListener = new VideoRendererEventListener() {
        @Override
        public void onVideoEnabled(DecoderCounters counters) {
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoEnabled(counters);
            }
        }

        @Override
        public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }

        @Override
        public void onVideoInputFormatChanged(Format format) {
            videoFormat = format;
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoInputFormatChanged(format);
            }
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onDroppedFrames(count, elapsedMs);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame(Surface surface) {
            // Video listeners are told of every first frame, whereas ExoPlayer tells them only
            // when the frame went to the surface it currently holds.
            for (VideoListener listener : videoListeners) {
                listener.onRenderedFirstFrame();
            }
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onRenderedFirstFrame(surface);
            }
        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoDisabled(counters);
            }
        }
    };

    private final MediaSource.Listener sourceListener = new MediaSource.Listener() {
        @Override
        public void onSourceInfoRefreshed(MediaSource source, Timeline newTimeline, Object manifest) {
            if (source != mediaSource) {
                return;
            }
            timeline = newTimeline;
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(newTimeline, manifest);
            }
            if (mediaPeriod == null && !newTimeline.isEmpty()) {
                // Only period 0 is ever created and played, so the duration and ending below come
                // from the first period alone, whereas ExoPlayer goes on through each later period
                // and window.
                mediaPeriod = source.createPeriod(new MediaSource.MediaPeriodId(0), loadControl.getAllocator());
                mediaPeriod.prepare(periodCallback, positionUs);
            }
        }
    };

    private final MediaPeriod.Callback periodCallback = new MediaPeriod.Callback() {
        @Override
        public void onPrepared(final MediaPeriod preparedPeriod) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (preparedPeriod == mediaPeriod) {
                        periodPrepared = true;
                        selectTracks();
                    }
                }
            });
        }

        @Override
        public void onContinueLoadingRequested(MediaPeriod source) {
            handler.post(continueLoading);
        }
    };

    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl) {
        this.renderers = renderersFactory.createRenderers(handler, componentListener);
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.sampleStreams = new SampleStream[renderers.length];
        trackSelector.init(new TrackSelector.InvalidationListener() {
            @Override
            public void onTrackSelectionsInvalidated() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (periodPrepared) {
                            selectTracks();
                        }
                    }
                });
            }
        });
    }

    // Listeners.

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void addVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.add(listener);
    }

    public void removeVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.remove(listener);
    }

    // Video output and volume.

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // Takes the holder's surface only at this call and adds no SurfaceHolder.Callback, so a
        // surface created or destroyed later is not followed, unlike ExoPlayer.
        surfaceHolder = surfaceView == null ? null : surfaceView.getHolder();
        setVideoSurface(surfaceHolder == null ? null : surfaceHolder.getSurface());
    }

    public void clearVideoSurface() {
        surfaceHolder = null;
        setVideoSurface(null);
    }

    private void setVideoSurface(Surface surface) {
        for (Renderer renderer : renderers) {
            if (renderer instanceof MediaCodecVideoRenderer) {
                ((MediaCodecVideoRenderer) renderer).setSurface(surface);
            }
        }
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public void setVolume(float audioVolume) {
        this.volume = audioVolume;
        for (Renderer renderer : renderers) {
            if (renderer instanceof MediaCodecAudioRenderer) {
                ((MediaCodecAudioRenderer) renderer).setVolume(audioVolume);
            }
        }
    }

    public float getVolume() {
        return volume;
    }

    // Playback control.

    @Override
    public void prepare(MediaSource source) {
        prepare(source, true, true);
    }

    @Override
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        releaseSource();
        if (resetPosition) {
            positionUs = 0;
        }
        if (resetState) {
            timeline = Timeline.EMPTY;
        }
        mediaSource = source;
        clockRealtimeMs = SystemClock.elapsedRealtime();
        setPlaybackState(STATE_BUFFERING);
        source.prepareSource(this, true, sourceListener);
        scheduleWork(0);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        updatePosition();
        this.playWhenReady = playWhenReady;
        try {
            for (Renderer renderer : renderers) {
                if (playWhenReady && playbackState == STATE_READY) {
                    renderer.start();
                } else {
                    renderer.stop();
                }
            }
        } catch (ExoPlaybackException e) {
            onError(e);
            return;
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        scheduleWork(0);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        if (!timeline.isEmpty() && !timeline.isSeekable()) {
            return;
        }
        long durationUs = getDurationUs();
        long targetUs = Math.max(0, positionMs) * 1000;
        if (durationUs != C.TIME_UNSET && durationUs > 0) {
            targetUs = Math.min(targetUs, durationUs);
        }
        positionUs = targetUs;
        clockRealtimeMs = SystemClock.elapsedRealtime();
        if (mediaPeriod != null) {
            positionUs = mediaPeriod.seekToUs(positionUs);
            try {
                for (Renderer renderer : renderers) {
                    if (renderer.getState() != Renderer.STATE_DISABLED) {
                        renderer.resetPosition(positionUs);
                    }
                }
            } catch (ExoPlaybackException e) {
                onError(e);
                return;
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            setPlaybackState(STATE_BUFFERING);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
        scheduleWork(0);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            playbackParameters = PlaybackParameters.DEFAULT;
        }
        updatePosition();
        this.playbackParameters = playbackParameters;
        // Listeners hear of the change during this call, whereas ExoPlayer tells them later, once
        // its playback thread has applied the parameters.
        for (Player.EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        releaseSource();
        positionUs = 0;
        timeline = Timeline.EMPTY;
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
        videoListeners.clear();
        videoDebugListeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getDuration() {
        return C.usToMs(getDurationUs());
    }

    @Override
    public long getCurrentPosition() {
        long currentUs = positionUs;
        if (isClockRunning()) {
            currentUs += (long) ((SystemClock.elapsedRealtime() - clockRealtimeMs) * 1000 * playbackParameters.speed);
        }
        long durationUs = getDurationUs();
        if (durationUs != C.TIME_UNSET && durationUs > 0) {
            currentUs = Math.min(currentUs, durationUs);
        }
        return currentUs / 1000;
    }

    @Override
    public long getBufferedPosition() {
        if (mediaPeriod == null || !tracksSelected) {
            return getCurrentPosition();
        }
        long bufferedUs = mediaPeriod.getBufferedPositionUs();
        if (bufferedUs == C.TIME_END_OF_SOURCE) {
            long durationMs = getDuration();
            return durationMs == C.TIME_UNSET ? getCurrentPosition() : durationMs;
        }
        return bufferedUs / 1000;
    }

    public boolean isLoading() {
        return isLoading;
    }

    // Internal playback.

    private long getDurationUs() {
        if (timeline.isEmpty()) {
            return C.TIME_UNSET;
        }
        return timeline.getPeriod(0, period).durationUs;
    }

    private boolean isClockRunning() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void updatePosition() {
        long now = SystemClock.elapsedRealtime();
        if (isClockRunning()) {
            positionUs += (long) ((now - clockRealtimeMs) * 1000 * playbackParameters.speed);
        }
        clockRealtimeMs = now;
    }

    private void scheduleWork(long delayMs) {
        handler.removeCallbacks(doSomeWork);
        if (mediaSource != null && playbackState != STATE_IDLE) {
            handler.postDelayed(doSomeWork, delayMs);
        }
    }

    private void doSomeWork() {
        if (mediaSource == null) {
            return;
        }
        try {
            if (mediaPeriod == null) {
                mediaSource.maybeThrowSourceInfoRefreshError();
            } else if (!periodPrepared) {
                mediaPeriod.maybeThrowPrepareError();
            }
            updatePosition();
            long durationUs = getDurationUs();
            if (durationUs != C.TIME_UNSET && durationUs > 0 && positionUs >= durationUs) {
                positionUs = durationUs;
            }
            boolean allReady = tracksSelected;
            boolean allEnded = tracksSelected;
            boolean anyEnabled = false;
            for (Renderer renderer : renderers) {
                if (renderer.getState() == Renderer.STATE_DISABLED) {
                    continue;
                }
                anyEnabled = true;
                renderer.render(positionUs, SystemClock.elapsedRealtime() * 1000);
                allReady &= renderer.isReady();
                allEnded &= renderer.isEnded();
            }
            maybeContinueLoading();
            boolean reachedDuration = durationUs != C.TIME_UNSET && durationUs > 0 && positionUs >= durationUs;
            // Reaching the duration ends playback even if a renderer has not ended, while
            // ExoPlayer also needs every enabled renderer to have ended.
            if (tracksSelected && (reachedDuration || (anyEnabled && allEnded))) {
                stopRenderers();
                setPlaybackState(STATE_ENDED);
            } else if (playbackState == STATE_BUFFERING && allReady) {
                setPlaybackState(STATE_READY);
                if (playWhenReady) {
                    startRenderers();
                }
            } else if (playbackState == STATE_READY && !allReady) {
                setPlaybackState(STATE_BUFFERING);
                stopRenderers();
            }
        } catch (ExoPlaybackException e) {
            onError(e);
            return;
        } catch (IOException e) {
            onError(ExoPlaybackException.createForSource(e));
            return;
        } catch (RuntimeException e) {
            onError(ExoPlaybackException.createForUnexpected(e));
            return;
        }
        if (playbackState == STATE_ENDED) {
            return;
        }
        // Only a paused, ready player waits long between checks.
        scheduleWork(playbackState == STATE_READY && !playWhenReady ? IDLE_INTERVAL_MS : PLAYING_INTERVAL_MS);
    }

    private void selectTracks() {
        try {
            TrackGroupArray trackGroups = mediaPeriod.getTrackGroups();
            TrackSelectionArray selectionArray = trackSelector.selectTracks(renderers, trackGroups);
            TrackSelection[] selections = selectionArray.getAll();
            boolean[] mayRetainStreamFlags = new boolean[renderers.length];
            boolean[] streamResetFlags = new boolean[renderers.length];
            // Every enabled renderer is dropped and each retain flag stays false, so a new
            // selection rebuilds all streams, whereas ExoPlayer keeps the streams whose selection
            // is unchanged.
            for (int i = 0; i < renderers.length; i++) {
                if (renderers[i].getState() != Renderer.STATE_DISABLED) {
                    renderers[i].disable();
                }
            }
            positionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags, sampleStreams, streamResetFlags,
                    positionUs);
            tracksSelected = true;
            for (int i = 0; i < renderers.length; i++) {
                TrackSelection selection = selections[i];
                if (selection == null || sampleStreams[i] == null) {
                    continue;
                }
                Format[] formats = new Format[selection.length()];
                formats[0] = selection.getSelectedFormat();
                for (int j = 1; j < formats.length; j++) {
                    formats[j] = selection.getFormat(j);
                }
                renderers[i].enable(formats, sampleStreams[i], positionUs);
                if (isClockRunning()) {
                    renderers[i].start();
                }
            }
            for (Player.EventListener listener : listeners) {
                listener.onTracksChanged(trackGroups, selectionArray);
            }
        } catch (ExoPlaybackException e) {
            onError(e);
            return;
        }
        handler.post(continueLoading);
        scheduleWork(0);
    }

    private void maybeContinueLoading() {
        if (mediaPeriod == null || !tracksSelected) {
            return;
        }
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        boolean shouldLoad = nextLoadPositionUs != C.TIME_END_OF_SOURCE
                && loadControl.shouldContinueLoading(nextLoadPositionUs - positionUs);
        // isLoading turns true only for the continueLoading call and is false again before this
        // returns, so listeners hear true then false each time, whereas ExoPlayer keeps it true
        // while its period loads.
        if (shouldLoad) {
            setLoading(true);
            mediaPeriod.continueLoading(positionUs);
        }
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        if (isLoading != loading) {
            isLoading = loading;
            for (Player.EventListener listener : listeners) {
                listener.onLoadingChanged(loading);
            }
        }
    }

    private void startRenderers() throws ExoPlaybackException {
        for (Renderer renderer : renderers) {
            renderer.start();
        }
    }

    private void stopRenderers() throws ExoPlaybackException {
        for (Renderer renderer : renderers) {
            renderer.stop();
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            updatePosition();
            playbackState = state;
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    private void releaseSource() {
        handler.removeCallbacks(doSomeWork);
        handler.removeCallbacks(continueLoading);
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].getState() != Renderer.STATE_DISABLED) {
                renderers[i].disable();
            }
            sampleStreams[i] = null;
        }
        if (mediaSource != null) {
            if (mediaPeriod != null) {
                mediaSource.releasePeriod(mediaPeriod);
            }
            mediaSource.releaseSource();
        }
        mediaSource = null;
        mediaPeriod = null;
        periodPrepared = false;
        tracksSelected = false;
        videoFormat = null;
        setLoading(false);
    }

    private void onError(ExoPlaybackException error) {
        releaseSource();
        setPlaybackState(STATE_IDLE);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
