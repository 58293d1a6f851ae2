package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of Chromecast.
 */
public abstract class ChromecastEvent<E extends ChromecastEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected ChromecastEvent(EventType<E> type, Date date) {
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
        return "ChromecastEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
