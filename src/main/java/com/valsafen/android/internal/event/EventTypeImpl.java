/*
 * Pairs an event type name with the factory that turns an event's JSON into an event object for
 * its dispatcher.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

/**
 * An event type: its name and the factory that builds its events.
 */
public class EventTypeImpl<E extends Event, D> implements EventType<E> {

    private final String name;
    private final EventFactory<E, D> factory;

    /**
     * There is no equals override, so two types with one name are distinct objects, though the
     * dispatcher keys them by name.
     */
    public EventTypeImpl(String name, EventFactory<E, D> factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public String getName() {
        return name;
    }

    public EventFactory<E, D> getFactory() {
        return factory;
    }

    @Override
    public String toString() {
        return "EventType{" + name + "}";
    }
}
