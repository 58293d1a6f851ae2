/*
 * Supports a playback rate of zero by really pausing the player while fakePaused remembers that
 * playback was requested. isPlaying and the play and pause events follow that requested state
 * rather than the player's. For example, at rate 1 setPlaybackRate(0) pauses the player and sets
 * fakePaused, so no pause event fires. A later nonzero rate resumes the player.
 */
package com.valsafen.android.internal.exoplayer.mediaController;

import com.valsafen.android.internal.exoplayer.TheoExoPlayer;

public class ExoMediaControllerWithPlaybackRateZero extends BaseExoMediaController {

    private boolean fakePaused = false;
    /**
     * Starts true, so the first transition to playing emits onPlay.
     */
    private boolean lastPaused = true;
    private float currentPlaybackRate = 1.0f;

    public ExoMediaControllerWithPlaybackRateZero(TheoExoPlayer exoPlayer) {
        super(exoPlayer);
    }

    private void updatePaused() {
        final boolean oldPaused = lastPaused;
        // Logically paused only when the player is not set to play and no play request is parked
        // by rate zero; events fire only on a change of this value.
        lastPaused = !player.getPlayWhenReady() && !fakePaused;

        if (oldPaused && !lastPaused) {
            if(eventForwarder!=null)
                eventForwarder.onPlay();
        } else if (!oldPaused && lastPaused) {
            if(eventForwarder!=null)
                eventForwarder.onPause();
        }
    }

    @Override
    public boolean isPlaying() {
        return super.isPlaying() || fakePaused;
    }

    @Override
    public void pause() {
        if (currentPlaybackRate == 0.0f) {
            fakePaused = false;
        } else {
            super.pause();
        }
        updatePaused();
    }

    @Override
    public void play() {
        if (currentPlaybackRate == 0.0f) {
            fakePaused = true;
        } else {
            super.play();
        }
        updatePaused();
    }

    @Override
    public void setPlaybackRate(float playbackRate) {
        if (playbackRate == 0.0f) {
            // A play state already in effect, real or parked, is carried over into fakePaused
            // before the player is paused.
            fakePaused = player.getPlayWhenReady() || fakePaused;
            super.pause();
        } else {
            // Leaving rate zero resumes the player only if play had been requested meanwhile.
            if (fakePaused) {
                super.play();
                fakePaused = false;
            }
            super.setPlaybackRate(playbackRate);
        }
        currentPlaybackRate = playbackRate;
        updatePaused();
    }
}
