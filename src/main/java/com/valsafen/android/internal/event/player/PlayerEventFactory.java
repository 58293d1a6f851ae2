package com.valsafen.android.internal.event.player;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.player.PlayerImpl;

/**
 * Factory of the player's own events.
 */
public interface PlayerEventFactory<E extends Event> extends EventFactory<E, PlayerImpl> {
}
