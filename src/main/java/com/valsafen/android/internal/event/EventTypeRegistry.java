package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event types of one kind of dispatcher D, by name.
 */
public class EventTypeRegistry<E extends Event, D> {

    private final Map<String, EventTypeImpl<? extends E, ? super D>> types = new LinkedHashMap<>();

    /**
     * Creates the type, registers it under its name and returns it.
     */
    public <T extends E> EventTypeImpl<T, D> register(String name, EventFactory<T, D> factory) {
        EventTypeImpl<T, D> type = new EventTypeImpl<>(name, factory);
        types.put(name, type);
        return type;
    }

    /**
     * @return the type with this name, or null when there is none.
     */
    public EventTypeImpl<? extends E, ? super D> get(String name) {
        return types.get(name);
    }

    public Collection<EventTypeImpl<? extends E, ? super D>> getAll() {
        return Collections.unmodifiableCollection(types.values());
    }
}
