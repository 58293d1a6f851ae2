package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;

/**
 * An object that dispatches events of kind E. Its events are routed by the player's event
 * dispatcher under the object's JavaScript reference.
 */
public interface InternalEventDispatcher<E extends Event> {

    <T extends E> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends E> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    /**
     * @return the JavaScript expression of the mirrored object, which names it in dispatched events.
     */
    String getJsRef();

    PlayerEventDispatcher getPlayerEventDispatcher();
}
