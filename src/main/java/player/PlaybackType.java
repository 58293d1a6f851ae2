package player;

import com.alvavia.android.flowpanama.R;

/**
 * Enumeration class of playback media types
 */
public enum PlaybackType {

	/**
	 * CHANNEL, PROGRAM and RECORDING share the generic wait text and common error text. Only the
	 * two VOD types carry their own messages.
	 */
	CHANNEL(R.string.common_please_wait,
			R.string.playback_preparing_error_message_common),

	PROGRAM(R.string.common_please_wait,
			R.string.playback_preparing_error_message_common),

	RECORDING(R.string.common_please_wait,
			R.string.playback_preparing_error_message_common),
	
	VOD(R.string.playback_preparing_label_getting_vod_information,
			R.string.playback_preparing_error_message_vod),

	/**
	 * VOD_PREVIEW has its own texts, but a restored preview in PlaybackFragment resumes with VOD
	 * instead.
	 */
	VOD_PREVIEW(R.string.playback_preparing_label_getting_vod_preview_information,
			R.string.playback_preparing_error_message_vod_preview);

	/**
	 * Message shown while the playback type is in the preparing state
	 */
	final int messageResId;

	/**
	 * Error message shown when preparing the playback type is unsuccessful
	 */
	final int errorResId;

	/**
	 * Enumeration type initializer with 2 parameters.
	 *   
	 * @param messageResId Message if the playback type is in the preparing state
	 * @param errorResId Error message when preparing the playback type is unsuccessful
	 */
	private PlaybackType(int messageResId, int errorResId)
	{
		// Both values are Android string resource ids, read by PlaybackCallbacks.
		this.messageResId = messageResId;
		this.errorResId = errorResId;
	}
}
