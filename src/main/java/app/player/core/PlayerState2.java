/*
 * Mutable player state shared by BasePlayer and PlayerEventListener; starts CLOSED with no error.
 */
package app.player.core;

public final class PlayerState2 {

    public PlaybackStatus status = PlaybackStatus.CLOSED;
    public int retries = 0;
    public long durationMs;
    public long positionMs;
    public ErrorReporter error;
    boolean ready = false;

}
