// Stand-in for the Yospace SDK (com.yospace, not served): an event carrying a payload.
package com.yospace.util.event;

public class Event<T> {

    private final T payload;

    public Event(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }
}
