package com.valsafen.android.internal.exoplayer.bridge.events;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.MetricsDTO;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.player.ValsaFenSerializer;

/**
 * Bridges ExoPlayer playback and renderer callbacks to the JS engine. Each event is serialized to
 * JSON and delivered through one callback handler under a fixed callback ID. The listeners are
 * built here but receive events only between start() and stop().
 */
public class ExoPlayerEventForwarder {

    /**
     * Parent player; recommended not null.
     */
    private TheoExoPlayer player;

    /**
     * Callback handler for sending back events
     */
    private JavaScriptCallbackHandler callbackHandler;

    /**
     * Callback ID
     */
    private int callbackId;

    /**
     * Listener for video renderer.  Provides details
     * regarding performance of the ExoPlayer renderer
     */
    private ExoVideoRendererEventListener rendererListener;

    /**
     * Listener for player.  Provides details
     * regarding events that occur during playback.
     */
    private ExoPlayerEventListener playerListener;

    /**
     * Constructor.
     *
     * @param player        player to use
     * @param callbackHandler callback handler to send events back to
     * @param callbackId    callback ID for events
     */
    public ExoPlayerEventForwarder(TheoExoPlayer player,
                           JavaScriptCallbackHandler callbackHandler,
                           int callbackId) {

        this.player = player;
        this.callbackHandler = callbackHandler;
        this.callbackId = callbackId;
        // Both listeners keep a reference back to this forwarder. The player listener also reads
        // the player's play-when-ready flag.
        this.rendererListener = new ExoVideoRendererEventListener(this);
        this.playerListener = new ExoPlayerEventListener(this, player);
    }

    /**
     * Send an event to the specified callback handler.
     *
     * @param event the event to send
     */
    private void sendEvent(ExoPlayerEvent event) {
        // Every event goes through the same handler and ID, so the JS side can tell events apart
        // only by their type.
        String json = ValsaFenSerializer.toJson(event);
        this.callbackHandler.handle(this.callbackId, json);
    }

    /**
     * Notify the ValsaFen JS engine about a duration change
     *
     * @param timelineDuration if unknown, this will be C.TIME_UNSET
     */
    public void onDurationChange(long timelineDuration) {
        // The duration is in microseconds and is sent as its plain decimal string, so 90 s becomes
        // "90000000". An unknown duration is passed through as its raw sentinel number and is not
        // mapped.
        String value = Long.toString(timelineDuration);
        ExoPlayerEvent durationChange = new ExoPlayerEvent(ExoPlayerEventType.DURATION_CHANGE, value);
        sendEvent(durationChange);
    }

    /**
     * Notify ValsaFen Js engine when video has ended.
     */
    public void onEnded() {
        ExoPlayerEvent endEvent = new ExoPlayerEvent(ExoPlayerEventType.ENDED);
        sendEvent(endEvent);
    }

    /**
     * Notify ValsaFen Js engine that a playback error occurred
     *
     * @param errorType The type of error that occurred
     */
    public void onError(String errorType) {
        ExoPlayerEvent errorEvent = new ExoPlayerEvent(ExoPlayerEventType.ERROR, errorType);
        sendEvent(errorEvent);
    }

    /**
     * Notify the ValsaFen JS engine about a metric change.  These can occur
     * on video renderer events
     *
     * @param metrics the updated number of dropped frames
     */
    public void onMetricsChange(int metrics) {
        // The count is the running total from the renderer listener, not the frames dropped in one
        // callback. It is wrapped as a JSON object and then carried as a string inside the event,
        // so the payload is serialized twice.
        MetricsDTO dto = new MetricsDTO(metrics);
        Gson gson = new Gson();
        String metricsJson = gson.toJson(dto);

        ExoPlayerEvent metricsEvent = new ExoPlayerEvent(ExoPlayerEventType.METRICS_CHANGE, metricsJson);
        sendEvent(metricsEvent);
    }

    /**
     * Notify ValsaFen that the video has been paused, if the player is ready.
     */
    public void onPause() {
        // Pause is sent only while the player reports READY. In any other state the call does
        // nothing.
        if (player.getPlaybackState() == Player.STATE_READY) {
            ExoPlayerEvent pauseEvent = new ExoPlayerEvent(ExoPlayerEventType.PAUSE);
            sendEvent(pauseEvent);
        }
    }

    /**
     * Notify ValsaFen that the video is now playing, if the player is ready.
     */
    public void onPlay() {
        if (player.getPlaybackState() == Player.STATE_READY) {
            ExoPlayerEvent playEvent = new ExoPlayerEvent(ExoPlayerEventType.PLAY);
            sendEvent(playEvent);
        }
    }

    /**
     * Notify ValsaFen that the video has been seeked
     */
    public void onSeeked() {
        ExoPlayerEvent seekedEvent = new ExoPlayerEvent(ExoPlayerEventType.SEEKED);
        sendEvent(seekedEvent);
    }

    /**
     * Register the player and renderer listeners on the player.
     */
    public void start() {
        // stop() removes these same instances, so the listener fields must stay unchanged while
        // the forwarder is started.
        player.addListener(playerListener);
        player.addVideoDebugListener(rendererListener);
    }

    /**
     * Unregister the player and renderer listeners from the player.
     */
    public void stop() {
        player.removeListener(playerListener);
        player.removeVideoDebugListener(rendererListener);
    }

}
