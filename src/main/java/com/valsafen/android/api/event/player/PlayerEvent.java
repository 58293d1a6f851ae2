/*
 * Common base for player events; the self type E ties each event to an EventType of its own class.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the player's events.
 */
public abstract class PlayerEvent<E extends PlayerEvent<E>> extends EventImpl<E> {

    protected PlayerEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
