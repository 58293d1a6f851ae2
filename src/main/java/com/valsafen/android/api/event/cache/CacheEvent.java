package com.valsafen.android.api.event.cache;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of the cache.
 */
public abstract class CacheEvent<E extends CacheEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected CacheEvent(EventType<E> type, Date date) {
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
        return "CacheEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
