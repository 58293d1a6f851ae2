package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the player's events.
 */
public abstract class PlayerEvent<E extends PlayerEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected PlayerEvent(EventType<E> type, Date date) {
        this.type = type;
        this.date = date;
    }

    @Override
    public EventType<E> getType() {
        return type;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "PlayerEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
