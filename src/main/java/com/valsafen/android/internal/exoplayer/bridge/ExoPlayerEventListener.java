/*
 * Turns ExoPlayer state changes, errors and processed seeks into ExoPlayerEvent objects and passes
 * each, serialised to JSON, to a script callback chosen at construction. Play, pause and ended are
 * derived from the playback state together with the player's play-when-ready flag. onPlay and
 * onPause are extra entry points outside the listener interface and report only while the player
 * is ready. The other listener callbacks do nothing.
 */
package com.valsafen.android.internal.exoplayer.bridge;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.bridge.events.ExoPlayerEvent;
import com.valsafen.android.internal.exoplayer.bridge.events.ExoPlayerEventType;
import com.valsafen.android.internal.player.ValsaFenSerializer;

public class ExoPlayerEventListener implements Player.EventListener {

    private TheoExoPlayer player;
    private JavaScriptCallbackHandler callbackHandler;
    private int callbackId;

    public ExoPlayerEventListener(TheoExoPlayer player, JavaScriptCallbackHandler jsCallbackHandler, int callbackId) {
        this.player = player;
        this.callbackHandler = jsCallbackHandler;
        this.callbackId = callbackId;
    }

    /**
     * Every event goes through here and is delivered under the same callbackId, with the event
     * serialised to JSON.
     */
    private void sendEvent(ExoPlayerEvent event) {
        String json = ValsaFenSerializer.toJson(event);
        callbackHandler.handle(callbackId, json);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) { }

    /**
     * Reports a pause only in STATE_READY, so a pause while buffering, idle or ended sends nothing
     * from here.
     */
    public void onPause() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
            sendEvent(new ExoPlayerEvent(ExoPlayerEventType.PAUSE));
        }
    }

    public void onPlay() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
            sendEvent(new ExoPlayerEvent(ExoPlayerEventType.PLAY));
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        // Exception types other than the three below still send an ERROR event, but with an empty
        // cause string.
        String errorCause = "";
        switch (exoPlaybackException.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                errorCause = "Source";
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                errorCause = "Rendering";
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                errorCause = "Unexpected";
                break;
            default:
                break; // no additional messages for the others
        }
        ExoPlayerEvent errEvent = new ExoPlayerEvent(ExoPlayerEventType.ERROR, errorCause);
        sendEvent(errEvent);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        ExoPlayerEvent event = null;
        // This reads the player's current play-when-ready flag rather than the playWhenReady
        // argument. Example: with play requested, BUFFERING sends PAUSE and the next READY sends
        // PLAY, while with play not requested no state change sends anything.
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
            case ExoPlayer.STATE_IDLE: {
                if (player.getPlayWhenReady()) {
                    event = new ExoPlayerEvent(ExoPlayerEventType.PAUSE);
                }
                break;
            }
            // ENDED is reported only while play is still requested.
            case ExoPlayer.STATE_ENDED:
                if (player.getPlayWhenReady()) {
                    event = new ExoPlayerEvent(ExoPlayerEventType.ENDED);
                }
                break;
            case ExoPlayer.STATE_READY: {
                if (player.getPlayWhenReady()) {
                    event = new ExoPlayerEvent(ExoPlayerEventType.PLAY);
                }
                break;
            }
            default:
                break;
        }
        if(event != null) {
            sendEvent(event);
        }
    }

    @Override
    public void onPositionDiscontinuity(int i) { }

    @Override
    public void onRepeatModeChanged(int i) { }

    @Override
    public void onSeekProcessed() {
        // Sent for each seek the player finishes processing, and carries no position.
        sendEvent(new ExoPlayerEvent(ExoPlayerEventType.SEEKED));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) { }

    @Override
    public void onTimelineChanged(Timeline timeline, Object o) { }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) { }
}
