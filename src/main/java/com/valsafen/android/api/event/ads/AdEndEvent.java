/*
 * Event for the end of an ad, created by the static FACTORY from the page's event JSON, with the
 * event date and the ad from the optional "ad" field.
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
 * Dispatched when an ad ends; it carries the ad (the event's "ad" object), if any.
 */
public class AdEndEvent extends AdsEvent<AdEndEvent> {

    /**
     * AdImpl.fromJson gets null whenever "ad" is absent or is not an object, since that is what
     * optJSONObject returns then.
     */
    static final EventFactory<AdEndEvent, AdsImpl> FACTORY = new EventFactory<AdEndEvent, AdsImpl>() {
        @Override
        public AdEndEvent createEvent(JavaScript javaScript, EventTypeImpl<AdEndEvent, AdsImpl> eventType, JSONObject json,
                AdsImpl dispatcher) {
            return new AdEndEvent(eventType, DateUtil.extractEventDate(json), AdImpl.fromJson(json.optJSONObject("ad")));
        }
    };

    private final Ad ad;

    /**
     * Package-private, so outside code receives these events only as FACTORY builds them.
     */
    AdEndEvent(EventType<AdEndEvent> type, Date date, Ad ad) {
        super(type, date);
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
