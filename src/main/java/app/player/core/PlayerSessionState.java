/*
 * Event holding a player controller, initially null, and a new playback state.
 */
package app.player.core;

import app.config.Event2;
import app.player.PlayerController;

public final class PlayerSessionState extends Event2 {

	public PlayerController mediaSession;
	public PlayerState2 playbackState = new PlayerState2();

}
