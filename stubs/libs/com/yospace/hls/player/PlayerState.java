// Stand-in for the Yospace SDK (com.yospace, not served): a playback state with the playhead in milliseconds.
package com.yospace.hls.player;

public class PlayerState {

    private final PlaybackState playbackState;
    private final Integer playhead;
    private final boolean muted;

    public PlayerState(PlaybackState playbackState, Integer playhead, boolean muted) {
        this.playbackState = playbackState;
        this.playhead = playhead;
        this.muted = muted;
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }
}
