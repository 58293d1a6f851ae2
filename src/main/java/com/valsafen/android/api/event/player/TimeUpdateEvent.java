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
 * This {@link Player} event is fired when the playback position of the media being played changed.
 */
public class TimeUpdateEvent extends PlayerEvent<TimeUpdateEvent> {

    /**
     * Package-private factory mapping each time-update JSON to a new immutable event.
     */
    static final PlayerEventFactory<TimeUpdateEvent> FACTORY
            = new PlayerEventFactory<TimeUpdateEvent>() {

        @Override
        public final TimeUpdateEvent createEvent(final JavaScript jsExecutor,
                                                 final EventTypeImpl<TimeUpdateEvent, PlayerImpl> type,
                                                 final JSONObject eventJson,
                                                 final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // currentTime is read through the wrapper's getDouble with no fallback. This differs
            // from PauseEvent and the seek events, which turn a missing value into 0.
            return new TimeUpdateEvent(type, DateUtil.extractEventDate(eventJson), json.getDouble("currentTime"));
        }
    };
    /**
     * Final, so each event keeps the position from its own JSON. A later update produces a new
     * event rather than changing this one.
     */
    private final double currentTime;

    /**
     * Creates a new instance.
     *
     * @param type
     *        The event type of this instance.
     * @param date
     *        The timestamp of this instance.
     * @param currentTime
     *        The current playback position of this instance.
     */
    TimeUpdateEvent(final EventType<TimeUpdateEvent> type, final Date date, final double currentTime) {
        super(type, date);
        this.currentTime = currentTime;
    }

    /**
     * @return The player&apos;s current playback position.
     */
    public double getCurrentTime() {
        return currentTime;
    }

}
