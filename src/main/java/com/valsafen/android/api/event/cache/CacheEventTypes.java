/*
 * Holds the single cache event type. ChromecastEventTypes.STATECHANGE uses the same name,
 * "statechange", with another factory, so the name alone does not pick the event class.
 */
package com.valsafen.android.api.event.cache;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of the cache.
 */
public class CacheEventTypes {

    public static final EventType<CacheStateChangeEvent> CACHE_STATE_CHANGE =
            new EventTypeImpl<>("statechange", CacheStateChangeEvent.FACTORY);

    private CacheEventTypes() {
    }
}
