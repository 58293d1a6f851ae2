package app.player;

/**
 * onInitFailed carries the InitStep, whose category groups failures for analytics.
 */
public interface PlayerListener {
	void onInitFailed(InitStep step, String error);

	void onPlaybackError(ErrorCode2 code, String error);

	void onTimeUpdate(long startTime, long endTime);

	void onReady();

	void onProgress(long absolutePosition);
}
