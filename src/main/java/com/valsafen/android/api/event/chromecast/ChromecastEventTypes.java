/*
 * Holds the Chromecast event types; each EventTypeImpl pairs a name with the factory of its event
 * class.
 */
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of Chromecast casting.
 */
public class ChromecastEventTypes {

    /**
     * The cache types reuse "statechange" and the player types reuse "error", each with its own
     * factory.
     */
    public static final EventType<CastStateChangeEvent> STATECHANGE =
            new EventTypeImpl<>("statechange", CastStateChangeEvent.FACTORY);
    public static final EventType<CastErrorEvent> ERROR = new EventTypeImpl<>("error", CastErrorEvent.FACTORY);

    private ChromecastEventTypes() {
    }
}
