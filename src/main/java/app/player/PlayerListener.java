/*
 * Callbacks for the player lifecycle: opening, ready with duration and position, stopped, and init
 * or playback failures.
 */
package app.player;

public interface PlayerListener {
	void onInitFailed(InitStep step, String error);

	void onPlaybackError(ErrorCode2 code, String error);

	void onReadyToPlay(long durationMs, long positionMs);

	void onOpening();

	void onStopped(long positionMs);
}
