/*
 * Hook that BasePlayer attaches to its controller and detaches during restore and replay.
 */
package app.player.core;

import app.player.PlayerController;

public interface PlayerCallback {

    void detach();

    void attach(PlayerController controller);
}
