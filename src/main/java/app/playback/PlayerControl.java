package app.playback;

/**
 * Player capabilities; ConaxPlatform.SUPPORTED_CONTROLS lists the subset that platform declares.
 */
public enum PlayerControl {
	/**
	 * Increase the playback speed during playback.
	 */
	FORWARD_SPEED_CONTROL,
	/**
	 * Decrease the playback speed during playback.
	 */
	BACKWARD_SPEED_CONTROL,
	/**
	 * Load the new Media from the specified url
	 */
	REPLACE_MEDIA_URL,
	/**
	 * Select the subtitle track
	 */
	SUBTITLE_CONTROL,
	/**
	 * Select the audio track
	 */
	AUDIO_TRACK_CONTROL,
	/**
	 * Control the Media scaling mode (full screen, zoom etc).
	 */
	SCALING_MODE_CONTROL,
	/**
	 * Control the Media playback using a seek bar.
	 */
	SEEK_CONTROL,
	/**
	 * Restart the media player
	 */
	RESTART_CONTROL
}
