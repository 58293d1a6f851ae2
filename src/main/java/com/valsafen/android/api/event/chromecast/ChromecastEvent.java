/*
 * Common base for Chromecast events; the self type E ties each event to an EventType of its own
 * class.
 */
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of Chromecast.
 */
public abstract class ChromecastEvent<E extends ChromecastEvent<E>> extends EventImpl<E> {

    protected ChromecastEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
