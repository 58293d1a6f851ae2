package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the event families (player, track, ads...): the event's type and when it happened.
 */
public abstract class EventImpl<E extends Event> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected EventImpl(EventType<E> type, Date date) {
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
        return getClass().getSimpleName() + "{type=" + type.getName() + ", date=" + date + "}";
    }
}
