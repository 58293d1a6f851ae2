/*
 * Player states, each marked fatal or not and tied to an analytics category; the three connection
 * states and UNKNOWN are fatal, the rest are not.
 */
package app.player;

import app.analytics.ErrorType;

public enum PlayerState2 {

	START(false, ErrorType.START),
	PAUSE(false, ErrorType.PAUSE),
	STREAMING_WARNING(false, ErrorType.STREAM),
	CONNECTION_TIMEOUT(true, ErrorType.NETWORK),
	CONNECTION_LOST(true, ErrorType.NETWORK),
	CONNECTION_ERROR(true, ErrorType.NETWORK),
	UNKNOWN(true, ErrorType.UNKNOWN);

	public final boolean fatal;
	public final ErrorType category;

	PlayerState2(final boolean fatal, final ErrorType category) {
		this.fatal = fatal;
		this.category = category;
	}
}
