package com.valsafen.android.api.event.track;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of a track.
 */
public abstract class TrackEvent<E extends TrackEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected TrackEvent(EventType<E> type, Date date) {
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
        return "TrackEvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
