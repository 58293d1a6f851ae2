package com.valsafen.android.api.event;

/**
 * The type of an event, identified by its name (e.g. "play").
 */
public interface EventType<E extends Event> {

    String getName();
}
