/*
 * Holds the single Yospace event type, pairing the name "sessionchanged" with the factory of
 * SessionChangedEvent.
 */
package com.valsafen.android.api.event.yospace;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of Yospace.
 */
public class YospaceEventTypes {

    public static final EventType<SessionChangedEvent> SESSIONCHANGED =
            new EventTypeImpl<>("sessionchanged", SessionChangedEvent.FACTORY);

    private YospaceEventTypes() {
    }
}
