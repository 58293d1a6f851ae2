/*
 * Common base for cache events; the self type E ties each event to an EventType of its own class.
 */
package com.valsafen.android.api.event.cache;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of the cache.
 */
public abstract class CacheEvent<E extends CacheEvent<E>> extends EventImpl<E> {

    protected CacheEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
