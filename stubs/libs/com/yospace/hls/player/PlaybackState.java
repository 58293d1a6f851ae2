// Stand-in for the Yospace SDK (com.yospace, not served): what the player reports to a session.
package com.yospace.hls.player;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
    PLAYHEAD_UPDATE,
    BUFFERING_START,
    BUFFERING_END,
    SEEKING_START,
    SEEKING_END
}
