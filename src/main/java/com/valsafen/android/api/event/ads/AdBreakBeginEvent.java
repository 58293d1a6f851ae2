/*
 * Event for the start of an ad break, made from the page's event JSON by the static FACTORY. It
 * takes the event date and the ad read from the optional "ad" field.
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
 * Dispatched when an ad break begins; it carries the ad (the event's "ad" object), if any.
 */
public class AdBreakBeginEvent extends AdsEvent<AdBreakBeginEvent> {

    /**
     * optJSONObject yields null for a missing or non-object "ad", and that null is what
     * AdImpl.fromJson receives.
     */
    static final EventFactory<AdBreakBeginEvent, AdsImpl> FACTORY = new EventFactory<AdBreakBeginEvent, AdsImpl>() {
        @Override
        public AdBreakBeginEvent createEvent(JavaScript javaScript, EventTypeImpl<AdBreakBeginEvent, AdsImpl> eventType, JSONObject json,
                AdsImpl dispatcher) {
            return new AdBreakBeginEvent(eventType, DateUtil.extractEventDate(json), AdImpl.fromJson(json.optJSONObject("ad")));
        }
    };

    private final Ad ad;

    /**
     * Package-private, so instances come only from code in this package, such as FACTORY.
     */
    AdBreakBeginEvent(EventType<AdBreakBeginEvent> type, Date date, Ad ad) {
        super(type, date);
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
