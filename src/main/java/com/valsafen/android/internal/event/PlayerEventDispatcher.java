package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;

/**
 * Keeps the listeners and processors of every event dispatcher of one player, and dispatches the
 * events that arrive for them.
 */
public interface PlayerEventDispatcher {

    <E extends Event> void addEventListener(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventListener<? super E> listener);

    <E extends Event> void removeEventListener(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventListener<? super E> listener);

    void removeAllEventListeners(InternalEventDispatcher<?> dispatcher);

    <E extends Event> void addEventProcessor(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventProcessor<? super E> processor);

    <E extends Event> void removeEventProcessor(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventProcessor<? super E> processor);

    /**
     * Dispatches an event that arrived as JSON for the dispatcher with this JavaScript reference.
     * Events that nobody registered for are dropped.
     */
    void handleEvent(String jsRef, String eventTypeName, String eventJson);
}
