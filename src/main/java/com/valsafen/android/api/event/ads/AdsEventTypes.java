/*
 * Names the ad event types and binds each one to the factory that builds its event class. These
 * are plain EventTypeImpl instances, not entries in a registry the way the player's types are.
 */
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of a player's ads.
 */
public class AdsEventTypes {

    public static final EventType<AdBreakBeginEvent> AD_BREAK_BEGIN = new EventTypeImpl<>("adbreakbegin", AdBreakBeginEvent.FACTORY);
    public static final EventType<AdBreakEndEvent> AD_BREAK_END = new EventTypeImpl<>("adbreakend", AdBreakEndEvent.FACTORY);
    public static final EventType<AdBeginEvent> AD_BEGIN = new EventTypeImpl<>("adbegin", AdBeginEvent.FACTORY);
    public static final EventType<AdEndEvent> AD_END = new EventTypeImpl<>("adend", AdEndEvent.FACTORY);
    /**
     * The three quartile types share AdEvent.FACTORY, so a listener tells them apart by the
     * event's type, not by its class.
     */
    public static final EventType<AdEvent> AD_FIRST_QUARTILE = new EventTypeImpl<>("adfirstquartile", AdEvent.FACTORY);
    public static final EventType<AdEvent> AD_MIDPOINT = new EventTypeImpl<>("admidpoint", AdEvent.FACTORY);
    public static final EventType<AdEvent> AD_THIRD_QUARTILE = new EventTypeImpl<>("adthirdquartile", AdEvent.FACTORY);

    /**
     * Private, because the class only holds constants.
     */
    private AdsEventTypes() {
    }
}
