/*
 * Callbacks for playback events, each carrying the player position, plus an error callback
 * carrying a player state and a message.
 */
package app.player;

public interface PlaybackListener {
	void onError(final PlayerState2 state, final String message);

	void onEnded(final long position);

	void onPause(final long position);

	void onPlay(final long position);

	void onSeekFinished(final long position);
}
