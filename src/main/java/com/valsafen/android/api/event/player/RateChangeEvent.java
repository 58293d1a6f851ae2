package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This {@link Player} event is fired when the playback rate has changed.
 */
public class RateChangeEvent extends PlayerEvent<RateChangeEvent> {

    /**
     * Package-private factory mapping the rate-change JSON to this event.
     */
    static final PlayerEventFactory<RateChangeEvent> FACTORY
            = new PlayerEventFactory<RateChangeEvent>() {

        @Override
        public final RateChangeEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<RateChangeEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // Both doubles are read through the wrapper with no defaults. They share a type, so
            // swapping currentTime and playbackRate would still compile but mix up the values.
            return new RateChangeEvent(type,
                    DateUtil.extractEventDate(eventJson),
                    json.getDouble("currentTime"),
                    json.getDouble("playbackRate"));
        }
    };
    private final double currentTime;
    /**
     * Stored as received. This class applies no range or sign check to the rate.
     */
    private final double playbackRate;

    /**
     * Creates a new instance.
     *
     * @param type  The event type of this instance.
     * @param date  The timestamp of this instance.
     * @param currentTime The current playback position of this instance.
     * @param playbackRate The current playback rate of this instance.
     */
    RateChangeEvent(final EventType<RateChangeEvent> type, final Date date, final double currentTime, final double playbackRate) {
        super(type, date);
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }

    /**
     * @return The player&apos;s current playback position.
     */
    public double getCurrentTime() {
        return currentTime;
    }

    /**
     * @return The current playback rate (reflects the speed of playback).
     */
    public double getPlaybackRate() {
        return playbackRate;
    }

}
