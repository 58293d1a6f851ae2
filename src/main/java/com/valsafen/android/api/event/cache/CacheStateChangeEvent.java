/*
 * Builds the cache's state-change event from its JSON payload; the event carries only its type and
 * date, with no state value. The factory ignores both the JavaScript handle and the cache
 * dispatcher.
 */
package com.valsafen.android.api.event.cache;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.cache.CacheImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import org.json.JSONObject;

import java.util.Date;

/**
 * Dispatched when the cache's status changes.
 */
public class CacheStateChangeEvent extends CacheEvent<CacheStateChangeEvent> {

    static final EventFactory<CacheStateChangeEvent, CacheImpl> FACTORY = new EventFactory<CacheStateChangeEvent, CacheImpl>() {
        @Override
        public CacheStateChangeEvent createEvent(JavaScript javaScript, EventTypeImpl<CacheStateChangeEvent, CacheImpl> eventType,
                JSONObject json, CacheImpl dispatcher) {
            return new CacheStateChangeEvent(eventType, DateUtil.extractEventDate(json));
        }
    };

    /**
     * Package-private, so code outside this package gets these events through FACTORY rather than
     * by constructing them.
     */
    CacheStateChangeEvent(EventType<CacheStateChangeEvent> type, Date date) {
        super(type, date);
    }
}
