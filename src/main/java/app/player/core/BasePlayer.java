/*
 * Base for a player screen that drives a PlayerController and turns its callbacks into analytics
 * events, state changes and abstract UI hooks. Two listener objects are registered on the
 * controller. Each callback updates the shared PlayerState2 (status, position, duration, error)
 * and then calls a subclass hook such as onClosed, onReady or onPlaybackComplete. Failures are
 * wrapped in an ErrorReporter that is kept in the state, so start() can show the last error again
 * or replay the last status after restoreState. start() and stop() pair starting and pausing the
 * controller with subscribing a PlayerEventListener to the application event bus.
 */
package app.player.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.assets.MediaPlaybackManager;
import app.assets.MessageBridge;
import app.fragments.RootNavigationManager;
import app.messagebus.BusMessage;
import app.model2.TypedContentRef;
import app.playback.MediaInfo2;
import app.playback.NullMediaInfo;
import app.player.ErrorCode2;
import app.player.InitStep;
import app.player.PlaybackListener;
import app.player.PlayerController;
import app.player.PlayerListener;

public abstract class BasePlayer {

    /**
     * Package-private so the error handlers and subclasses in this package can reach it. The
     * listeners use its window to set and clear the keep-screen-on flag.
     */
    final Activity activity;
    private final MintApplication app;
    private final RootNavigationManager.RootNavigationHost remoteControl;
    private final PlayerController source;
    private final PlayerCallback callback;
    private final PlayerEventListener eventListener;
    /**
     * The same object is handed to the PlayerEventListener, so positions stored here are the ones
     * it reports when the audio language changes.
     */
    protected final PlayerState2 state;

    protected abstract void showError(int errorCode, String message);

    protected abstract void showNotice(int noticeCode, String message);

    protected abstract void onOpening();

    protected abstract void onClosed(TypedContentRef mediaIdentity, long resumePositionMs);

    protected abstract void onPlaybackError(app.player.PlayerState2 error, int errorCode, String message);

    protected abstract void onPlaybackComplete(TypedContentRef mediaIdentity, boolean fullyReady);

    /**
     * Handles the controller's lifecycle callbacks: opening, ready, stopped, and the two failure
     * kinds (initialization and opening).
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public final void onStopped(long playbackPositionMs) {
            // A stop that arrives after the content has ended is not counted as a user stop. Stops
            // from any other status send PlaybackStoppedByUser when tracking is enabled.
            if (state.status != PlaybackStatus.COMPLETE) {
                final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                final long now = System.currentTimeMillis();
                if (tracker.enabled) {
                    final BusMessage event = new BusMessage("PlaybackStoppedByUser");
                    event.putLong("TimeMs", now);
                    event.putLong("PositionMs", playbackPositionMs);
                    MessageBridge.getInstance();
                    MessageBridge.sendMessage(event);
                }
            }
            // The status becomes CLOSED in every case, and the stop position reaches the subclass
            // as resumePositionMs together with the current media identity.
            state.status = PlaybackStatus.CLOSED;
            onClosed(mediaIdentity, playbackPositionMs);
        }

        @Override
        public final void onOpening() {
            state.status = PlaybackStatus.OPENING;
            BasePlayer.this.onOpening();
        }

        @Override
        public final void onReadyToPlay(long durationMs, long positionMs) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final long now = System.currentTimeMillis();
            if (tracker.enabled) {
                final BusMessage event = new BusMessage("VideoReady");
                event.putLong("ExpireTimeSec", 0L);
                event.putLong("Timestamp", now);
                MessageBridge.getInstance();
                MessageBridge.sendMessage(event);
            }
            // Duration and start position are stored before onReady runs, so the subclass hook can
            // read them from state.
            state.durationMs = durationMs;
            state.positionMs = positionMs;
            BasePlayer.this.onReady();
        }

        @Override
        public final void onInitFailed(InitStep failedStep, String message) {
            // The failed step's category goes to analytics. The reporter is stored in state before
            // report runs, so start() can show the same error again later.
            AnalyticsTracker.getInstance().sendPlaybackError(System.currentTimeMillis(), failedStep.category, message);
            final ErrorReporter reporter = new CreateErrorHandler(failedStep, message);
            state.status = PlaybackStatus.CREATE_ERROR;
            state.error = reporter;
            reporter.report(BasePlayer.this);
        }

        @Override
        public final void onPlaybackError(ErrorCode2 errorCode, String message) {
            AnalyticsTracker.getInstance().sendPlaybackError(System.currentTimeMillis(), errorCode.category, message);
            // Opening failures end in showNotice rather than showError, because
            // OpeningErrorHandler reports through the notice hook.
            final ErrorReporter reporter = new OpeningErrorHandler(errorCode, message);
            state.status = PlaybackStatus.OPENING_ERROR;
            state.error = reporter;
            reporter.report(BasePlayer.this);
        }
    };

    /**
     * Handles transport callbacks from the controller: play, pause, seek, end and runtime errors.
     */
    private final PlaybackListener playbackListener = new PlaybackListener() {
        @Override
        public final void onPlay(long playbackPositionMs) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final long now = System.currentTimeMillis();
            if (tracker.enabled) {
                final BusMessage event = new BusMessage("PlaybackResume");
                event.putLong("TimeMs", now);
                event.putLong("PositionMs", playbackPositionMs);
                MessageBridge.getInstance();
                MessageBridge.sendMessage(event);
            }
            state.status = PlaybackStatus.PLAYING;
            state.positionMs = playbackPositionMs;
            // Keeps the screen awake while playing. onPause clears the same flag again.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // NullMediaInfo is the placeholder when no description is known. The playback manager
            // is called only for real media.
            if (!(mediaDescription instanceof NullMediaInfo)) {
                MediaPlaybackManager.getInstance().resumePlayback(playbackPositionMs);
            }
        }

        @Override
        public final void onError(app.player.PlayerState2 error, String message) {
            AnalyticsTracker.getInstance().sendPlaybackError(System.currentTimeMillis(), error.category, message);
            final ErrorReporter reporter = new PlaybackErrorHandler(error, message);
            // Only fatal errors change the status and store the reporter. A non-fatal error is
            // shown once but leaves the status as it was, so start() does not replay it.
            if (error.fatal) {
                BasePlayer.this.state.status = PlaybackStatus.PLAYBACK_ERROR;
                BasePlayer.this.state.error = reporter;
            }
            reporter.report(BasePlayer.this);
        }

        @Override
        public final void onPause(long playbackPositionMs) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final long now = System.currentTimeMillis();
            if (tracker.enabled) {
                final BusMessage event = new BusMessage("PlaybackPaused");
                event.putLong("TimeMs", now);
                event.putLong("PositionMs", playbackPositionMs);
                MessageBridge.getInstance();
                MessageBridge.sendMessage(event);
            }
            state.status = PlaybackStatus.PAUSE;
            state.positionMs = playbackPositionMs;
            // Lets the screen turn off again while playback is paused.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (!(mediaDescription instanceof NullMediaInfo)) {
                MediaPlaybackManager.getInstance().pausePlayback(playbackPositionMs);
            }
        }

        // A seek only moves the stored position; the status is left unchanged.
        @Override
        public final void onSeekFinished(long playbackPositionMs) {
            state.positionMs = playbackPositionMs;
        }

        @Override
        public final void onEnded(long playbackPositionMs) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final long now = System.currentTimeMillis();
            if (tracker.enabled) {
                final BusMessage event = new BusMessage("PlaybackEnd");
                event.putLong("TimeMs", now);
                event.putLong("PositionMs", playbackPositionMs);
                MessageBridge.getInstance();
                MessageBridge.sendMessage(event);
            }
            // COMPLETE makes a later onStopped skip the user-stop event, and makes start() call
            // onPlaybackComplete again. The stored ready flag is passed as fullyReady.
            state.status = PlaybackStatus.COMPLETE;
            onPlaybackComplete(mediaIdentity, state.ready);
        }
    };

    /**
     * Within this class, restoreState is the only method that replaces these defaults. While the
     * description stays a NullMediaInfo, play and pause do not reach the playback manager.
     */
    TypedContentRef mediaIdentity = TypedContentRef.UNKNOWN;
    MediaInfo2 mediaDescription = new NullMediaInfo();

    /**
     * Runs in the constructor and again on every start(), so the controller's listeners are set to
     * this player's two objects each time it starts.
     */
    private void registerListeners() {
        source.setListener(playerListener);
        source.setPlaybackListener(playbackListener);
    }

    /**
     * Starts from a fresh PlayerState2, whose status is CLOSED and whose error is null.
     */
    public BasePlayer(Activity activity, PlayerCallback controllerInitializer,
            RootNavigationManager.RootNavigationHost remoteControl, PlayerController source) {
        this(activity, controllerInitializer, remoteControl, source, new PlayerState2());
    }

    /**
     * Accepts an existing PlayerState2, so a new player can continue from state it did not create.
     * start() then replays that state's status.
     */
    public BasePlayer(Activity activity, PlayerCallback controllerInitializer,
            RootNavigationManager.RootNavigationHost remoteControl, PlayerController source, PlayerState2 state) {
        this.activity = activity;
        // The application context must be a MintApplication or this cast throws
        // ClassCastException. Its eventBus is used by start() and stop().
        this.app = (MintApplication) activity.getApplicationContext();
        this.callback = controllerInitializer;
        this.remoteControl = remoteControl;
        this.source = source;
        this.state = state;
        registerListeners();
        // Shares both the controller and the state with this player.
        eventListener = new PlayerEventListener(source, state);
    }

    /**
     * Expects a non-null bundle. It re-attaches the callback to the controller and restores
     * identity and description, falling back to UNKNOWN and a new NullMediaInfo when a key is
     * absent. Last, it lets the controller restore its own saved state.
     */
    public void restoreState(Bundle savedInstanceState) {
        callback.detach();
        callback.attach(source);

        TypedContentRef mediaIdentity = savedInstanceState.getParcelable("MediaIdentity");
        this.mediaIdentity = mediaIdentity != null ? mediaIdentity : TypedContentRef.UNKNOWN;

        MediaInfo2 mediaDescription = savedInstanceState.getParcelable("MediaDescription");
        this.mediaDescription = mediaDescription != null ? mediaDescription : new NullMediaInfo();

        source.restoreState(savedInstanceState);
    }

    /**
     * Replays the stored state. Error statuses and CLOSED re-show the stored error, if there is
     * one. Every other status detaches the callback. OPENING re-runs onOpening. PLAYING, PAUSE and
     * COMPLETE call onReady, and COMPLETE also calls onPlaybackComplete.
     */
    public void start() {
        // The callback is attached first. The replay below detaches it again for non-error
        // statuses, so it stays attached only while an error status or CLOSED is being handled.
        // Example: a state saved in PAUSE runs attach, detach, onReady and then source.start().
        registerListeners();
        callback.attach(source);

        final PlayerState2 state = this.state;
        final PlaybackStatus status = state.status;
        if (status == PlaybackStatus.CREATE_ERROR || status == PlaybackStatus.OPENING_ERROR || status == PlaybackStatus.PLAYBACK_ERROR || status == PlaybackStatus.CLOSED) {
            // A fresh state is CLOSED with no reporter, so nothing is shown. onStopped sets CLOSED
            // without clearing a stored reporter, so a failure followed by a stop shows that
            // failure again here.
            if (state.error != null) {
                state.error.report(this);
            }
        } else {
            callback.detach();
            if (status == PlaybackStatus.OPENING) {
                playerListener.onOpening();
            } else {
                onReady();
                if (status == PlaybackStatus.COMPLETE) {
                    onPlaybackComplete(mediaIdentity, state.ready);
                }
            }
        }
        // The controller starts only after the replay, and the bus subscription comes last. stop()
        // undoes these steps in reverse order.
        source.start();
        app.eventBus.subscribe(eventListener);
    }

    /**
     * Unsubscribes before pausing the controller. It pauses rather than stops; close() is the call
     * that stops the controller.
     */
    public void stop() {
        app.eventBus.unsubscribe(eventListener);
        source.pause();
    }

    /**
     * Empty hook. It is called from onReadyToPlay after duration and position are stored, and
     * again when start() replays a status that is neither an error nor OPENING.
     */
    protected void onReady() {}

    /**
     * Final, and only pauses the controller. Unlike stop(), it leaves the bus subscription in
     * place.
     */
    public final void pause() {
        source.pause();
    }

    /**
     * Stops the controller. The state is then updated by the onStopped callback, if the controller
     * sends it.
     */
    public void close() {
        source.stop();
    }

}
