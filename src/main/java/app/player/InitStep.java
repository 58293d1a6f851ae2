/*
 * Player initialisation steps, each mapped to the analytics category reported when that step
 * fails; three steps share PLAYER_CREATION.
 */
package app.player;

import app.analytics.ErrorType;

public enum InitStep {

	PLAYER_CREATION(ErrorType.PLAYER_CREATION),
	DRM_INITIALIZATION(ErrorType.DRM),
	CAPABILITIES_INITIALIZATION(ErrorType.PLAYER_CREATION),
	LICENCE_INITIALIZATION(ErrorType.PLAYER_CREATION),
	UNKNOWN(ErrorType.UNKNOWN);

	public final ErrorType category;

	InitStep(final ErrorType category) {
		this.category = category;
	}

}
