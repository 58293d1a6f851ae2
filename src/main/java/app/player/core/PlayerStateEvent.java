/*
 * Event wrapping a PlayerState2 reference so that state can travel as an Event2.
 */
package app.player.core;

import app.config.Event2;

public final class PlayerStateEvent extends Event2 {

    public final PlayerState2 state;

    public PlayerStateEvent(PlayerState2 state) {
        this.state = state;
    }

}
