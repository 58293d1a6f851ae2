/*
 * Manages one YoSpace ad-tracking session for a player and feeds it the player's playback state.
 * The static factory picks the VOD (non-linear) or live subclass from the source's stream type,
 * and each subclass builds the session in createSession. When creation succeeds, the callback from
 * createSessionCallback stores the session, registers it with the UI bridge, attaches the shared
 * player-state source and an analytic listener, and only then hooks the PLAYING, PAUSE and ENDED
 * processors. Those processors turn player events into PlayerState notifications stamped with the
 * current time. destroy undoes the timer, UI, session and processor setup.
 */
package com.valsafen.android.internal.ads.yospace.session;

import android.os.Handler;
import android.os.Looper;

import com.valsafen.android.api.event.player.EndedEvent;
import com.valsafen.android.api.event.player.PauseEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PlayingEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.YoSpaceDescription;
import com.valsafen.android.api.source.ssai.yospace.YoSpaceLogLevelConfiguration;
import com.valsafen.android.internal.ads.yospace.YoSpaceUiHandlerBridge;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;
import com.yospace.android.hls.analytic.Session;
import com.yospace.hls.player.PlaybackState;
import com.yospace.hls.player.PlayerState;
import com.yospace.util.event.EventSourceImpl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * T is the concrete Session type the subclass creates; it is also the type handed to the
 * createSession callback.
 */
public abstract class YoSpaceSessionManager<T extends Session> {
    protected static final String TAG = "YoSpaceSessionManager";
    protected final PlayerImpl player;
    private final YoSpaceUiHandlerBridge uiBridge;
    private final TypedSource yospaceTypedSource;
    /**
     * Stays null until createSessionCallback's result arrives, so destroy and getSession must cope
     * with null.
     */
    protected T session;
    /**
     * Non-null only while the periodic playhead poll is scheduled; it is replaced on each PLAYING
     * event and cleared in destroy.
     */
    private Timer playheadTimer;
    /**
     * The single event source the session listens to (attached in configureInitialisedSession);
     * every PlayerState built here goes through it.
     */
    private final EventSourceImpl<PlayerState> playerStateSource = new EventSourceImpl<>();

    /**
     * Posts follow-up work onto the main thread, because time callbacks may arrive on other
     * threads, such as the Timer thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    protected YoSpaceSessionManager(PlayerImpl player, TypedSource yospaceTypedSource, YoSpaceUiHandlerBridge uiBridge) {
        this.player = player;
        this.yospaceTypedSource = yospaceTypedSource;
        this.uiBridge = uiBridge;
    }

    public static YoSpaceSessionManager create(PlayerImpl player, TypedSource yospaceTypedSource, YoSpaceUiHandlerBridge uiBridge) {
        YoSpaceDescription yoSpaceSsai = (YoSpaceDescription) yospaceTypedSource.getSsai();
        StreamType streamType = yoSpaceSsai.getStreamType();
        // Only VOD maps to the non-linear manager; every other stream type, live or otherwise,
        // gets the live manager.
        if (streamType == StreamType.VOD) {
            return new YoSpaceNonLinearSessionManager(player, yospaceTypedSource, uiBridge);
        }
        return new YoSpaceLiveSessionManager(player, yospaceTypedSource, uiBridge);
    }

    private void addPlayheadObserver() {
        // Cancels any running timer first, so repeated PLAYING events never leave two timers
        // polling at once.
        removePlayheadObserver();
        playheadTimer = new Timer();
        // A java.util.Timer runs its task on its own background thread, first at once (delay 0)
        // and then every 250 ms. The timer is not stopped by pause or end, only by the next
        // PLAYING event or destroy.
        playheadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendPlaybackStateEventWithCurrentTime(PlaybackState.PLAYHEAD_UPDATE);
            }
        }, 0, 250);
    }

    private void removePlayheadObserver() {
        if (playheadTimer != null) {
            playheadTimer.cancel();
            playheadTimer = null;
        }
    }

    private void sendPlaybackStateEventWithCurrentTime(PlaybackState playbackState) {
        sendPlaybackStateEventWithCurrentTime(playbackState, null);
    }

    private void sendPlaybackStateEventWithCurrentTime(PlaybackState playbackState, Runnable postExecution) {
        this.player.requestCurrentTime(new RequestCallback<Double>() {
            @Override
            public void handleResult(Double aDouble) {
                // The player time is scaled by 1000 and truncated by intValue, e.g. 12.3456
                // becomes 12345.6 and then 12345.
                Double currentTimeMillis = (aDouble * 1000);
                playerStateSource.notify(new PlayerState(playbackState, currentTimeMillis.intValue(), false));
                if (postExecution != null) {
                    // The follow-up runs only after the state has been notified, so on PLAYING the
                    // PLAYING state reaches the session before any PLAYHEAD_UPDATE from the new
                    // timer.
                    mainHandler.post(postExecution);
                }
            }
        });
    }

    protected void addEventListeners() {
        // Start/stop analytic
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.PLAYING, playingEventEventProcessor);
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.PAUSE, pauseEventEventProcessor);
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.ENDED, endedEventEventProcessor);
    }

    /**
     * Requires session to be set; the only caller here is the creation callback, right after the
     * assignment.
     */
    protected void configureInitialisedSession() {
        session.setPlayerStateSource(playerStateSource);
        YoSpaceAnalyticListener yoSpaceAnalyticListener = new YoSpaceAnalyticListener(uiBridge);
        session.addAnalyticListener(yoSpaceAnalyticListener);
    }

    public abstract void createSession(final RequestCallback<T> doneCallback, final RequestCallback<Session.State>  stateChanged);

    protected YoSpaceSessionEventListener<T> createSessionCallback(final RequestCallback<T> doneCallback, RequestCallback<Session.State> stateChanged) {
        return new YoSpaceSessionEventListener<T>(new RequestCallback<T>() {
            @Override
            public void handleResult(T t) {
                // The order matters: session must be assigned before addSession and
                // configureInitialisedSession read it, and processors are added last so no event
                // is forwarded to a half-configured session.
                session = t;
                uiBridge.addSession(session);
                configureInitialisedSession();
                addEventListeners();
                doneCallback.handleResult(t);
            }
        }, stateChanged);
    }

    /**
     * Each step checks or tolerates missing state, so this works even if no session was ever
     * created.
     */
    public void destroy() {
        removePlayheadObserver();
        if (uiBridge != null) {
            uiBridge.clearAdUi();
        }

        if (session != null) {
            session.shutdown();
        }

        // Removal uses the same processor instances that addEventListeners registered, which is
        // why they are kept as fields.
        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.PLAYING, playingEventEventProcessor);
        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.PAUSE, pauseEventEventProcessor);
        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.ENDED, endedEventEventProcessor);
    }

    /**
     * Starts from the source URL and adds one debug flag for each log-level switch that is
     * enabled; disabled switches add nothing.
     */
    Session.SessionProperties generateSessionProperties() {
        Session.SessionProperties sessionProperties = new Session.SessionProperties(yospaceTypedSource.getSrc());

        YoSpaceDescription ssai = (YoSpaceDescription) yospaceTypedSource.getSsai();
        YoSpaceLogLevelConfiguration logLevel = ssai.getLogLevel();

        if (logLevel.isPollingEnabled()) {
            sessionProperties.addDebugFlags(4);
        }
        if (logLevel.isId3TagsEnabled()) {
            sessionProperties.addDebugFlags(32);
        }
        if (logLevel.isParsingEnabled()) {
            sessionProperties.addDebugFlags(64);
        }
        if (logLevel.isReportsEnabled()) {
            sessionProperties.addDebugFlags(16);
        }
        if (logLevel.isHttpEnabled()) {
            sessionProperties.addDebugFlags(2048);
        }
        if (logLevel.isRawXmlEnabled()) {
            sessionProperties.addDebugFlags(8);
        }

        return sessionProperties;
    }

    public T getSession() {
        return session;
    }

    /**
     * On PLAYING it reports PLAYING with the current time, then starts the 250 ms playhead poll on
     * the main thread.
     */
    private EventProcessor<PlayingEvent> playingEventEventProcessor = new EventProcessor<PlayingEvent>() {
        @Override
        public void handle(PlayingEvent event, ExceptionPrintingJSONObject liteData) {
            sendPlaybackStateEventWithCurrentTime(PlaybackState.PLAYING, new Runnable() {
                @Override
                public void run() {
                    addPlayheadObserver();
                }
            });
        }
    };

    private EventProcessor<PauseEvent> pauseEventEventProcessor = new EventProcessor<PauseEvent>() {
        @Override
        public void handle(PauseEvent event, ExceptionPrintingJSONObject liteData) {
            sendPlaybackStateEventWithCurrentTime(PlaybackState.PAUSED);
        }
    };

    private EventProcessor<EndedEvent> endedEventEventProcessor = new EventProcessor<EndedEvent>() {
        @Override
        public void handle(EndedEvent event, ExceptionPrintingJSONObject liteData) {
            sendPlaybackStateEventWithCurrentTime(PlaybackState.STOPPED);
        }
    };
}
