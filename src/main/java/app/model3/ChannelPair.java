/*
 * Defines an Event2 that carries two mutable PlayerConfig references, first and second.
 */
package app.model3;

import app.config.Event2;
import app.player.PlayerConfig;

public final class ChannelPair extends Event2 {
	public PlayerConfig first;
	public PlayerConfig second;
}
