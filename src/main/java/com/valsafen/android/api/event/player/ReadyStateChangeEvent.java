package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This {@link Player} event is fired when the ready state has changed.
 */
public class ReadyStateChangeEvent extends PlayerEvent<ReadyStateChangeEvent> {

    /**
     * Package-private factory mapping the ready-state JSON to this event.
     */
    static final PlayerEventFactory<ReadyStateChangeEvent> FACTORY
            = new PlayerEventFactory<ReadyStateChangeEvent>() {

        @Override
        public final ReadyStateChangeEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<ReadyStateChangeEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // The two fields are read differently. currentTime uses plain optDouble and becomes 0
            // when missing or not numeric. readyState goes through the wrapper's getInt and is
            // then mapped by ReadyState.from. Changing how one is read does not affect the other.
            return new ReadyStateChangeEvent(type,
                    DateUtil.extractEventDate(eventJson),
                    eventJson.optDouble("currentTime", 0),
                    ReadyState.from(json.getInt("readyState")));
        }
    };
    private final double currentTime;
    /**
     * Holds the value returned by ReadyState.from, not the raw integer from the JSON.
     */
    private final ReadyState readyState;

    /**
     * Creates a new instance.
     *
     * @param type
     *        The event type of this instance.
     * @param date
     *        The timestamp of this instance.
     * @param currentTime
     *        The current playback position of this instance.
     * @param readyState
     *        The ready state of this instance.
     */
    ReadyStateChangeEvent(final EventType<ReadyStateChangeEvent> type,
            final Date date,
            final double currentTime,
            final ReadyState readyState) {
        super(type, date);
        this.currentTime = currentTime;
        this.readyState = readyState;
    }

    /**
     * @return The player&apos;s current playback position.
     */
    public double getCurrentTime() {
        return currentTime;
    }

    /**
     * @return The current ready state.
     */
    public ReadyState getReadyState() {
        return readyState;
    }

}
