// Stand-in for the Yospace SDK (com.yospace, not served): an event source that hands each notified payload to its listeners.
package com.yospace.util.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventSourceImpl<T> implements EventSource<T> {

    private final CopyOnWriteArrayList<EventListener<T>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(EventListener<T> listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener<T> listener) {
        listeners.remove(listener);
    }

    public void notify(T payload) {
        Event<T> event = new Event<>(payload);
        for (EventListener<T> listener : listeners) {
            listener.handle(event);
        }
    }
}
