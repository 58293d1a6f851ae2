package com.valsafen.android.api.event;

import java.util.Date;

/**
 * An event of the player or one of its parts. E is the concrete event class.
 */
public interface Event<E extends Event> {

    /**
     * @return The type of this event.
     */
    EventType<E> getType();

    /**
     * @return When the event happened.
     */
    Date getDate();
}
