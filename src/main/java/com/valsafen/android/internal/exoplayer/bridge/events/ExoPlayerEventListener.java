/*
 * Turns ExoPlayer playback callbacks into calls on the shared ExoPlayerEventForwarder, which
 * serialises them and sends them to the JavaScript side. Only timeline, error, player-state and
 * seek callbacks do anything; the other overrides are empty. The listener holds the same player
 * the forwarder was built with, so it reads play-when-ready from the player itself.
 */
package com.valsafen.android.internal.exoplayer.bridge.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;

public class ExoPlayerEventListener implements Player.EventListener {

    /**
     * Reference to the player event forwarder that will process the events
     */
    private final ExoPlayerEventForwarder forwarder;

    /**
     * Reference to the player that the events will be generated for
     */
    private final TheoExoPlayer player;

    /**
     * Constructor.  Creates a player event listener that will forward events to the
     * specified event forwarder.
     *
     * @param forwarder the forwarder to pass events to
     * @param player the player to generate events for
     */
    public ExoPlayerEventListener(ExoPlayerEventForwarder forwarder, TheoExoPlayer player) {
        this.forwarder = forwarder;
        this.player = player;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Without a manifest no duration is reported for this timeline change.
        if (manifest == null) {
            return;
        }
        // Only the first period's duration is read; Period.durationUs is in microseconds and may
        // be C.TIME_UNSET when the length is unknown.
        Timeline.Period period = new Timeline.Period();
        timeline.getPeriod(0, period);
        final long durationUs = period.durationUs;
        forwarder.onDurationChange(durationUs);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        String errorType = "";
        // Maps the exception type to the label the JavaScript side receives; any other type sends
        // errorType at its initial value.
        switch (exoPlaybackException.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                errorType = "Source";
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                errorType = "Rendering";
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                errorType = "Unexpected";
                break;
            default:

        }

        forwarder.onError(errorType);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This reads the player's current play-when-ready flag, not the parameter; while it is
        // false, no state change is forwarded.
        if (player.getPlayWhenReady()) {
            switch (playbackState) {
                case Player.STATE_ENDED:
                    forwarder.onEnded();
                    break;
                case Player.STATE_READY:
                    forwarder.onPlay();
                    break;
                // Buffering and idle both report a pause, but the forwarder only emits it when the
                // player's own state reads READY at that moment.
                case Player.STATE_BUFFERING:
                case Player.STATE_IDLE:
                    forwarder.onPause();
                default:
                    break;
            }
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {
        // Fires once ExoPlayer has processed a seek, so the SEEKED event follows the seek's
        // completion.
        forwarder.onSeeked();
    }
}
