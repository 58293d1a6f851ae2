/*
 * Gives the player's 360° video section an event surface. Listener registration is handed to the
 * shared PlayerEventDispatcher together with this object, and getJsRef supplies this section's
 * script reference, "player.vr". The dispatcher is exposed through getPlayerEventDispatcher.
 */
package com.valsafen.android.internal.vr;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.vr.VREvent;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;

/**
 * 360° video of a player; its events (state, direction, stereo changes) come from the player.
 */
public class VRImpl implements InternalEventDispatcher<VREvent> {

    private static final String PLAYER_VR_JS = "player.vr";

    private final PlayerEventDispatcher playerEventDispatcher;

    public VRImpl(PlayerEventDispatcher playerEventDispatcher) {
        this.playerEventDispatcher = playerEventDispatcher;
    }

    @Override
    public <T extends VREvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // Passes itself so the dispatcher can tell which section the listener is registered on.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends VREvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public String getJsRef() {
        return PLAYER_VR_JS;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }
}
