/*
 * Event for the start of an ad, built from the page's event JSON by the static FACTORY, which
 * reads the event date and the optional ad object.
 */
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.ads.AdImpl;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import org.json.JSONObject;

import java.util.Date;

/**
 * Dispatched when an ad begins; it carries the ad (the event's "ad" object), if any.
 */
public class AdBeginEvent extends AdsEvent<AdBeginEvent> {

    /**
     * optJSONObject returns null when "ad" is missing or is not an object, so in that case
     * AdImpl.fromJson gets null.
     */
    static final EventFactory<AdBeginEvent, AdsImpl> FACTORY = new EventFactory<AdBeginEvent, AdsImpl>() {
        @Override
        public AdBeginEvent createEvent(JavaScript javaScript, EventTypeImpl<AdBeginEvent, AdsImpl> eventType, JSONObject json,
                AdsImpl dispatcher) {
            return new AdBeginEvent(eventType, DateUtil.extractEventDate(json), AdImpl.fromJson(json.optJSONObject("ad")));
        }
    };

    private final Ad ad;

    /**
     * Package-private, so outside code gets these events only as they are built here, by FACTORY.
     */
    AdBeginEvent(EventType<AdBeginEvent> type, Date date, Ad ad) {
        super(type, date);
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
