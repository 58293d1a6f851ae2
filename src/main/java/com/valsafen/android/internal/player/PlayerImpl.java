/*
 * Drives playback of one source at a time through the native back end and reports the native
 * player's state as page-style player events. setSource raises a generation number and passes the
 * source through the pre-processors one step at a time, each later step posted onto the main
 * looper, before loadSource resets the back end and prepares a single video buffer. The native
 * listener then turns ready, buffering, ended, seek and error callbacks into readystatechange and
 * media events, while a main-looper Runnable sends timeupdate every 250 ms during playback. The
 * flags loaded, paused, ended, seeking and readyState are shared by both paths, and unload resets
 * all of them.
 */
package com.valsafen.android.internal.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.EventListener;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.SourceType;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.bridge.ExoMediaSource;
import com.valsafen.android.internal.exoplayer.bridge.ExoPlayerBridge;
import com.valsafen.android.internal.exoplayer.bridge.ExoSourceBuffer;
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackListImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The player. A new source first passes the source pre-processors (ads, analytics), then is
 * loaded into the native back end through the ExoPlayer bridge, as the player page does. The
 * native player's state changes come back as the player's events (play, playing, pause,
 * timeupdate, seeking, seeked, durationchange, ended, error...), dispatched under the "player"
 * reference like the events the page sends.
 */
public class PlayerImpl implements Player, InternalEventDispatcher<PlayerEvent> {

    /**
     * Every event goes out under this reference, which getJsRef also returns.
     */
    private static final String PLAYER_JS = "player";
    /**
     * Delay between timeupdate events during playback, in milliseconds, so about four per second.
     */
    private static final long TIME_UPDATE_INTERVAL_MS = 250;
    /**
     * Id of the single video source buffer that loadSource creates.
     */
    private static final String TRACK_ID = "0";

    private final JavaScript javaScript;
    private final PlayerEventDispatcher playerEventDispatcher;
    private final TheoExoPlayer exoPlayer;
    private final TextTrackListImpl textTracks;
    private final AdsImpl ads;
    private final List<AsyncSourceChangePreProcessor> sourceChangePreProcessors = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until setExoPlayerBridge; while it is null, loadSource stops after sourcechange and
     * nothing is loaded.
     */
    private ExoPlayerBridge exoPlayerBridge;

    /**
     * The source last handed to loadSource, possibly null, not the one still passing the
     * pre-processors.
     */
    private SourceDescription source;
    /**
     * Raised by setSource and stop; a pre-processing chain that carries an older number is
     * dropped, so only the newest source is loaded. Example: setSource(A) gets 1, setSource(B)
     * gets 2, and A's late result, carrying 1, stops at the check in preProcess.
     */
    private int sourceGeneration;
    /**
     * Passed to prepare and raised after each load, so each prepared media source gets a new id,
     * starting at 1.
     */
    private int nextCallbackId = 1;
    /**
     * True from the moment a media source is prepared until unload; while false, native state
     * callbacks are ignored and most playback calls do nothing.
     */
    private boolean loaded;
    /** A source is on its way through the pre-processors. */
    private boolean sourcePending;
    /** play() was called while the source was on its way. */
    private boolean playRequested;
    /**
     * Starts true; only play sets it false, and pause, unload and onNativeEnded set it back.
     */
    private boolean paused = true;
    /**
     * Set by onNativeEnded; cleared by play (which seeks to 0), setCurrentTime and unload.
     */
    private boolean ended;
    /**
     * True from setCurrentTime's seeking event until the native seek completes and seeked is sent;
     * while true, buffering does not send waiting.
     */
    private boolean seeking;
    /**
     * Climbs the media readyState steps; stays HAVE_NOTHING until the native player first reports
     * ready after a load.
     */
    private ReadyState readyState = ReadyState.HAVE_NOTHING;
    /**
     * Duration last sent in durationchange; NaN means none has been sent since the last load, and
     * Double.compare treats NaN as equal to NaN, so the first real duration counts as a change.
     */
    private double reportedDuration = Double.NaN;

    /**
     * Runs on the main looper: sends one timeupdate, then reschedules itself.
     */
    private final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            dispatchTimeEvent("timeupdate");
            // scheduleTimeUpdates reposts only while playing and not ended, so the loop ends by
            // itself after a pause or the end.
            scheduleTimeUpdates();
        }
    };

    /**
     * Attached to the native player in the constructor and removed in destroy.
     */
    private final EventListener nativeListener = new EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
            // Before metadata, onNativeReady sends the duration itself; afterwards a changed
            // timeline may give a new duration, which is sent only if it differs.
            if (readyState.getState() >= ReadyState.HAVE_METADATA.getState()) {
                maybeDispatchDurationChange();
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Callbacks that come with no prepared source, before loadSource or after unload, are
            // not turned into events.
            if (!loaded) {
                return;
            }
            switch (playbackState) {
                case com.google.android.exoplayer2.Player.STATE_READY:
                    onNativeReady(playWhenReady);
                    break;
                case com.google.android.exoplayer2.Player.STATE_BUFFERING:
                    // Only a stall during playback counts as waiting: the state drops to
                    // HAVE_CURRENT_DATA, so the next STATE_READY repeats canplay and
                    // canplaythrough. Buffering while paused, while seeking or before the first
                    // ready sends nothing.
                    if (readyState == ReadyState.HAVE_ENOUGH_DATA && !paused && !seeking) {
                        setReadyState(ReadyState.HAVE_CURRENT_DATA);
                        dispatchTimeEvent("waiting");
                    }
                    break;
                case com.google.android.exoplayer2.Player.STATE_ENDED:
                    onNativeEnded();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Timeupdates stop; the error text is the cause's message (the text "null" if the
            // cause has none), or a fixed text when there is no cause.
            stopTimeUpdates();
            JSONObject json = eventJson();
            put(json, "error", error.getCause() != null ? String.valueOf(error.getCause().getMessage()) : "Playback failed");
            dispatch("error", json);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
            // A native seek that setCurrentTime did not start sends nothing here; otherwise a last
            // timeupdate at the new position comes before seeked.
            if (!seeking) {
                return;
            }
            seeking = false;
            dispatchTimeEvent("timeupdate");
            dispatchTimeEvent("seeked");
        }
    };

    /**
     * The text track list and the ads share this dispatcher; the listener is attached at once, but
     * loaded is false until a source loads, so earlier native callbacks are ignored.
     */
    public PlayerImpl(JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher, TheoExoPlayer exoPlayer) {
        this.javaScript = javaScript;
        this.playerEventDispatcher = playerEventDispatcher;
        this.exoPlayer = exoPlayer;
        this.textTracks = new TextTrackListImpl(playerEventDispatcher, javaScript);
        this.ads = new AdsImpl(playerEventDispatcher);
        exoPlayer.addListener(nativeListener);
    }

    /**
     * Connects the native back end that sources are loaded into.
     */
    public void setExoPlayerBridge(ExoPlayerBridge exoPlayerBridge) {
        // Must be set before a source can load; a source set earlier is recorded by loadSource but
        // not loaded.
        this.exoPlayerBridge = exoPlayerBridge;
    }

    /**
     * Adds a step that every new source passes, in the order added, before it is loaded.
     */
    public void addSourceChangePreProcessor(AsyncSourceChangePreProcessor preProcessor) {
        // The chain reads this list by index as it goes, so a step added later only affects
        // sources that have not yet reached its position.
        sourceChangePreProcessors.add(preProcessor);
    }

    // Events.

    private JSONObject eventJson() {
        // Every event carries the moment it was built as "date".
        JSONObject json = new JSONObject();
        put(json, "date", DateUtil.createDateString(new Date()));
        return json;
    }

    /**
     * JSON numbers must be finite, so NaN and Infinity travel as their text, which the event
     * readers' optDouble turns back into the number.
     */
    private static void put(JSONObject json, String name, Object value) {
        try {
            // Example: getDuration's Infinity for an unset native duration is put as the text
            // "Infinity", since org.json does not accept NaN or infinite Double numbers.
            if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                json.put(name, String.valueOf(value));
            } else {
                json.put(name, value);
            }
        } catch (JSONException e) {
            // Rethrown unchecked so the many callers need no try blocks.
            throw new IllegalArgumentException(e);
        }
    }

    private void dispatch(String eventTypeName, JSONObject json) {
        // The event body travels as a JSON string, with "player" as its source reference.
        playerEventDispatcher.handleEvent(getJsRef(), eventTypeName, json.toString());
    }

    private void dispatchTimeEvent(String eventTypeName) {
        // Most media events carry only the date and the position in seconds at the time they are
        // sent.
        JSONObject json = eventJson();
        put(json, "currentTime", getCurrentTime());
        dispatch(eventTypeName, json);
    }

    private void setReadyState(ReadyState newState) {
        // Setting the same state again sends nothing, so callers can step through states without
        // duplicate events.
        if (readyState == newState) {
            return;
        }
        readyState = newState;
        JSONObject json = eventJson();
        put(json, "currentTime", getCurrentTime());
        put(json, "readyState", newState.getState());
        dispatch("readystatechange", json);
    }

    private void maybeDispatchDurationChange() {
        // Called only when readyState is at least HAVE_METADATA, so the value here is a real
        // duration or Infinity.
        double duration = getDuration();
        if (Double.compare(duration, reportedDuration) == 0) {
            return;
        }
        reportedDuration = duration;
        JSONObject json = eventJson();
        put(json, "duration", duration);
        dispatch("durationchange", json);
    }

    private void onNativeReady(boolean playWhenReady) {
        // The first ready after a load sends, in order: readystatechange, durationchange if the
        // duration changed, loadedmetadata, readystatechange, loadeddata, then the steps below.
        if (readyState == ReadyState.HAVE_NOTHING) {
            setReadyState(ReadyState.HAVE_METADATA);
            maybeDispatchDurationChange();
            dispatchTimeEvent("loadedmetadata");
            setReadyState(ReadyState.HAVE_CURRENT_DATA);
            dispatchTimeEvent("loadeddata");
        }
        // Also runs after a stall left HAVE_CURRENT_DATA, so canplay and canplaythrough are sent
        // again; once HAVE_ENOUGH_DATA is reached, later ready reports skip this.
        if (readyState != ReadyState.HAVE_ENOUGH_DATA) {
            setReadyState(ReadyState.HAVE_FUTURE_DATA);
            dispatchTimeEvent("canplay");
            setReadyState(ReadyState.HAVE_ENOUGH_DATA);
            dispatchTimeEvent("canplaythrough");
        }
        // playing needs both the native playWhenReady and this player's own paused flag, so a
        // ready report while paused, such as after a seek, does not send playing.
        if (playWhenReady && !paused) {
            dispatchTimeEvent("playing");
            scheduleTimeUpdates();
        }
    }

    private void onNativeEnded() {
        // A repeated native STATE_ENDED sends nothing until a play, seek or new load clears the
        // flag.
        if (ended) {
            return;
        }
        ended = true;
        stopTimeUpdates();
        // The order is timeupdate, pause (only if playback was running) and then ended.
        dispatchTimeEvent("timeupdate");
        if (!paused) {
            paused = true;
            dispatchTimeEvent("pause");
        }
        dispatchTimeEvent("ended");
    }

    private void scheduleTimeUpdates() {
        // Removing first keeps at most one pending update, however often this is called.
        mainHandler.removeCallbacks(timeUpdate);
        if (!paused && !ended) {
            mainHandler.postDelayed(timeUpdate, TIME_UPDATE_INTERVAL_MS);
        }
    }

    private void stopTimeUpdates() {
        mainHandler.removeCallbacks(timeUpdate);
    }

    // Source.

    @Override
    public void setSource(SourceDescription newSource) {
        // Pre-increment makes this call's number the newest, so any chain still running for an
        // older source stops at its next step.
        final int generation = ++sourceGeneration;
        // A null source skips the pre-processors and is loaded (as an unload) at once, so it is
        // never pending.
        sourcePending = newSource != null;
        // A play requested for the previous source does not carry over.
        playRequested = false;
        preProcess(0, newSource, generation);
    }

    private void preProcess(final int index, final SourceDescription current, final int generation) {
        // Checked at each step, so a source replaced or stopped midway is dropped before its next
        // pre-processor or its load.
        if (generation != sourceGeneration) {
            return;
        }
        // Example with two pre-processors: index 0, then 1, then loadSource at index 2; a step
        // that answers null ends the chain early and unloads the player.
        if (current == null || index >= sourceChangePreProcessors.size()) {
            loadSource(current);
            return;
        }
        // Each step gets the previous step's output, so a pre-processor can replace the source for
        // all later ones.
        sourceChangePreProcessors.get(index).handleNewSource(current, new RequestCallback<SourceDescription>() {
            @Override
            public void handleResult(final SourceDescription result) {
                // The next step and the load run on the main looper whatever thread the callback
                // comes on, which keeps the player state on one thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        preProcess(index + 1, result, generation);
                    }
                });
            }
        });
    }

    private void loadSource(SourceDescription newSource) {
        // The old source is unloaded and its state cleared before sourcechange is sent for the new
        // one.
        unload();
        sourcePending = false;
        source = newSource;
        // Sent even when the new source is null or has nothing playable.
        dispatch("sourcechange", eventJson());
        // Without media entries or a back end the source is recorded but nothing loads, and a
        // waiting play is dropped.
        if (newSource == null || newSource.getSources() == null || newSource.getSources().isEmpty()
                || exoPlayerBridge == null) {
            playRequested = false;
            return;
        }
        // Only the first media entry of the source is used.
        TypedSource typedSource = newSource.getSources().get(0);
        if (typedSource.getDrm() != null) {
            // The DRM configuration goes to the back end as JSON before the media source is
            // prepared.
            exoPlayerBridge.setDrmOnline(ValsaFenSerializer.toJson(typedSource.getDrm()));
        }
        ExoMediaSource mediaSource = exoPlayerBridge.prepareMediaSource();
        String format = createVideoFormat(typedSource);
        // The buffer takes a JSON array of the formats it offers, then the active one; here both
        // are the same single format.
        ExoSourceBuffer sourceBuffer = mediaSource.addVideoSourceBuffer(TRACK_ID, "[" + format + "]");
        sourceBuffer.setActiveFormat(format);
        // Set before prepare so the native state callbacks that preparing causes are handled.
        loaded = true;
        // The duration is not known before the media is read, so the source starts without one.
        mediaSource.prepare(C.TIME_UNSET, nextCallbackId++);
        // A play that arrived while the source passed the pre-processors runs now that loaded is
        // true.
        if (playRequested) {
            playRequested = false;
            play();
        }
    }

    /**
     * The format the native player starts the video track with: the container of the source's
     * type (transport stream for HLS, MP4 otherwise), with the size, bitrate and frame rate left unknown until the media tells them.
     */
    private static String createVideoFormat(TypedSource typedSource) {
        // Example: an HLS source gives
        // {"containerMimeType":"video/mp2t","bitrate":-1,"frameRate":-1,"width":-1,"height":-1}.
        SourceType type = typedSource.getType();
        String containerMimeType = type == SourceType.HLS || type == SourceType.HLSX ? "video/mp2t" : "video/mp4";
        JSONObject format = new JSONObject();
        put(format, "containerMimeType", containerMimeType);
        put(format, "bitrate", -1);
        put(format, "frameRate", -1);
        put(format, "width", -1);
        put(format, "height", -1);
        return format.toString();
    }

    private void unload() {
        stopTimeUpdates();
        // The back end is paused and reset only if a source was loaded; the flags below are reset
        // in every case.
        if (loaded && exoPlayerBridge != null) {
            exoPlayerBridge.pause();
            exoPlayerBridge.reset();
        }
        loaded = false;
        paused = true;
        ended = false;
        seeking = false;
        readyState = ReadyState.HAVE_NOTHING;
        reportedDuration = Double.NaN;
    }

    @Override
    public SourceDescription getSource() {
        return source;
    }

    // Playback.

    @Override
    public void play() {
        // Before a load the request is kept only while a source is pending; with nothing pending
        // it is dropped and an earlier request is cleared.
        if (!loaded || sourcePending) {
            // Playback starts once the source on its way has loaded.
            playRequested = sourcePending;
            return;
        }
        // Playing after the end restarts from position 0 and clears ended, so the end can be
        // reported again.
        if (ended) {
            ended = false;
            exoPlayerBridge.seek(0);
        }
        // Already playing: nothing more is done, apart from the restart above.
        if (!paused) {
            return;
        }
        paused = false;
        // play goes out before the native call.
        dispatchTimeEvent("play");
        // The native player reports the change of state, which dispatches "playing" once it plays.
        exoPlayerBridge.play();
    }

    @Override
    public void pause() {
        // Also cancels a play that waits on a pending source.
        playRequested = false;
        if (!loaded || paused) {
            return;
        }
        paused = true;
        exoPlayerBridge.pause();
        // Updates stop first, so the last timeupdate and pause are the final events of this
        // playback.
        stopTimeUpdates();
        dispatchTimeEvent("timeupdate");
        dispatchTimeEvent("pause");
    }

    @Override
    public boolean isPaused() {
        // A play waiting on a pending source counts as not paused, so callers see the requested
        // state.
        return paused && !playRequested;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public void stop() {
        // Read before unload, which clears loaded and so makes getCurrentTime return 0.
        boolean wasPlaying = loaded && !paused;
        double stoppedAt = getCurrentTime();
        // Invalidates any running pre-processing chain, so a source still on its way is never
        // loaded.
        ++sourceGeneration;
        sourcePending = false;
        playRequested = false;
        unload();
        source = null;
        // Only a stop during playback sends pause, carrying the position from before the unload;
        // no sourcechange is sent.
        if (wasPlaying) {
            JSONObject json = eventJson();
            put(json, "currentTime", stoppedAt);
            dispatch("pause", json);
        }
    }

    /**
     * Stops playback and releases the native player; the player cannot be used afterwards.
     */
    public void destroy() {
        // stop runs while the listener is still attached, and destroy is the last event sent.
        stop();
        exoPlayer.removeListener(nativeListener);
        exoPlayer.release();
        dispatch("destroy", eventJson());
    }

    @Override
    public void setCurrentTime(double currentTime) {
        // Without a loaded source the seek is dropped.
        if (!loaded) {
            return;
        }
        seeking = true;
        // Seeking clears ended, so a later end is reported again.
        ended = false;
        JSONObject json = eventJson();
        put(json, "currentTime", currentTime);
        dispatch("seeking", json);
        // Seconds to milliseconds, truncated toward zero: 12.3456 s becomes 12345 ms.
        exoPlayerBridge.seek((long) (currentTime * 1000));
    }

    private double getCurrentTime() {
        // Back end milliseconds to seconds, e.g. 1500 ms gives 1.5; 0 when nothing is loaded.
        return loaded ? exoPlayerBridge.getCurrentTimeInMs() / 1000.0 : 0;
    }

    private double getDuration() {
        // NaN until the first native ready after a load.
        if (!loaded || readyState == ReadyState.HAVE_NOTHING) {
            return Double.NaN;
        }
        long durationMs = exoPlayer.getDuration();
        // An unset native duration is reported as Infinity; otherwise milliseconds become seconds,
        // e.g. 90500 ms gives 90.5.
        return durationMs == C.TIME_UNSET ? Double.POSITIVE_INFINITY : durationMs / 1000.0;
    }

    @Override
    public void requestCurrentTime(RequestCallback<Double> callback) {
        // Answers at once, on the calling thread, from the current state.
        callback.handleResult(getCurrentTime());
    }

    @Override
    public void requestDuration(RequestCallback<Double> callback) {
        // Same rules as getDuration: NaN before metadata, Infinity when the native duration is
        // unset.
        callback.handleResult(getDuration());
    }

    @Override
    public ReadyState getReadyState() {
        return readyState;
    }

    @Override
    public TextTrackListImpl getTextTracks() {
        return textTracks;
    }

    @Override
    public Ads getAds() {
        return ads;
    }

    // Event dispatching.

    @Override
    public <T extends PlayerEvent> void addEventListener(EventType<T> type,
            com.valsafen.android.api.event.EventListener<? super T> listener) {
        // The shared dispatcher holds the registration, with this player as the target of the
        // "player" events that dispatch sends.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends PlayerEvent> void removeEventListener(EventType<T> type,
            com.valsafen.android.api.event.EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public String getJsRef() {
        return PLAYER_JS;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public String toString() {
        return "PlayerImpl{source=" + source + ", paused=" + paused + ", readyState=" + readyState + "}";
    }
}
