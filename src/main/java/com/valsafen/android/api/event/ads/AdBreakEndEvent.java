/*
 * Event for the end of an ad break, created from the page's event JSON by the static FACTORY, with
 * the event date and the ad from the optional "ad" field.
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
 * Dispatched when an ad break ends; it carries the ad (the event's "ad" object), if any.
 */
public class AdBreakEndEvent extends AdsEvent<AdBreakEndEvent> {

    /**
     * When "ad" is absent or not a JSON object, optJSONObject returns null, and that null goes to
     * AdImpl.fromJson.
     */
    static final EventFactory<AdBreakEndEvent, AdsImpl> FACTORY = new EventFactory<AdBreakEndEvent, AdsImpl>() {
        @Override
        public AdBreakEndEvent createEvent(JavaScript javaScript, EventTypeImpl<AdBreakEndEvent, AdsImpl> eventType, JSONObject json,
                AdsImpl dispatcher) {
            return new AdBreakEndEvent(eventType, DateUtil.extractEventDate(json), AdImpl.fromJson(json.optJSONObject("ad")));
        }
    };

    private final Ad ad;

    /**
     * Package-private, so only this package, through FACTORY here, builds these events.
     */
    AdBreakEndEvent(EventType<AdBreakEndEvent> type, Date date, Ad ad) {
        super(type, date);
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
