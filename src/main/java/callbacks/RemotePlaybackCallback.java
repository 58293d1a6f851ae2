package callbacks;

/**
 * The answer to PlaybackCallback.promptRemote.
 */
public interface RemotePlaybackCallback
{
	/**
	 * Plays on this device.
	 */
	void onDecline();

	/**
	 * Plays on the remote device at this index of the offered devices.
	 */
	void onSelect(int index);

	/**
	 * Ends the request without a decision.
	 */
	void onDismiss();
}
