package com.valsafen.android.api.event.yospace;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of Yospace.
 */
public abstract class YospaceEvent<E extends YospaceEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected YospaceEvent(EventType<E> type, Date date) {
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
        return "YospaceEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
