/*
 * Common base for track events; the self type E ties each event to an EventType of its own class.
 */
package com.valsafen.android.api.event.track;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of a track.
 */
public abstract class TrackEvent<E extends TrackEvent<E>> extends EventImpl<E> {

    protected TrackEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
