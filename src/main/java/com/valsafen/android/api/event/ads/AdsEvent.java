package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of the ads.
 */
public abstract class AdsEvent<E extends AdsEvent<E>> extends EventImpl<E> {

    protected AdsEvent(EventType<E> type, Date date) {
        super(type, date);
    }
}
