package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of the ads.
 */
public abstract class AdsEvent<E extends AdsEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected AdsEvent(EventType<E> type, Date date) {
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
        return "AdsEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
