/*
 * Common base for VR events; the self type E ties each event to an EventType of its own class.
 */
package com.valsafen.android.api.event.vr;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of VR.
 */
public abstract class VREvent<E extends VREvent<E>> extends EventImpl<E> {

    protected VREvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
