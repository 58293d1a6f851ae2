/*
 * Player lifecycle states, kept in PlayerState2 and replayed by BasePlayer.start().
 */
package app.player.core;

public enum PlaybackStatus {
    CLOSED, OPENING, PLAYING, PAUSE, COMPLETE, CREATE_ERROR, OPENING_ERROR, PLAYBACK_ERROR
}
