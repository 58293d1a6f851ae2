/*
 * Playback commands, each with a string key; a static map built once when the class loads indexes
 * every constant by its key.
 */
package app.playback;

import java.util.HashMap;
import java.util.Map;

public enum PlaybackCommand {
	PAUSE("PAUSE"),
	SKIP_BACKWARD("REWIND"),
	SKIP_FORWARD("FAST_FORWARD");

	private final static Map<String, PlaybackCommand> BY_KEY = new HashMap<>();

	static {
		for (PlaybackCommand command: values()) {
			BY_KEY.put(command.key, command);
		}
	}

	private final String key;

	private PlaybackCommand(final String key) {
		this.key = key;
	}

	public static PlaybackCommand fromKey(final String k) {
		// Unknown keys, null included, give null; "REWIND" gives SKIP_BACKWARD.
		if (BY_KEY.containsKey(k)) {
			return BY_KEY.get(k);
		}
		return null;
	}
}
