package com.valsafen.android.api.event.vr;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of VR.
 */
public abstract class VREvent<E extends VREvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected VREvent(EventType<E> type, Date date) {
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
        return "VREvent{type=" + type.getName() + ", date=" + date + "}";
    }
}
