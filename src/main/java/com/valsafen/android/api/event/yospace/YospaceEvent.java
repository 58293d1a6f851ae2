/*
 * Common base for Yospace events; the self type E ties each event to an EventType of its own
 * class.
 */
package com.valsafen.android.api.event.yospace;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of Yospace.
 */
public abstract class YospaceEvent<E extends YospaceEvent<E>> extends EventImpl<E> {

    protected YospaceEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
