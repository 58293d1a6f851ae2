/*
 * Wraps a Chromecast error notification as an event. FACTORY reads the timestamp from the JSON
 * payload with DateUtil and hands the whole payload to CastErrorFactory to build the CastError,
 * which getError then returns unchanged.
 */
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.cast.chromecast.CastErrorFactory;
import com.valsafen.android.internal.cast.chromecast.ChromecastImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

public class CastErrorEvent extends ChromecastEvent<CastErrorEvent> {
    /**
     * Set once in the constructor from whatever CastErrorFactory returned, and never replaced
     * afterwards.
     */
    private final CastError error;

    protected CastErrorEvent(EventType<CastErrorEvent> type, Date timeStamp, CastError error) {
        super(type, timeStamp);
        this.error = error;
    }

    public CastError getError() {
        return error;
    }

    /**
     * @hide
     */
    public static final EventFactory<CastErrorEvent, ChromecastImpl> FACTORY = new EventFactory<CastErrorEvent, ChromecastImpl>() {
        @Override
        public final CastErrorEvent createEvent(final JavaScript javaScript, final EventTypeImpl<CastErrorEvent, ChromecastImpl> eventType, final JSONObject json, final ChromecastImpl dispatcher) {
            // CastErrorFactory receives the full payload, the same object DateUtil reads the date
            // from, rather than a nested part of it.
            return new CastErrorEvent(eventType, DateUtil.extractEventDate(json), CastErrorFactory.createCastError(json));
        }
    };
}
