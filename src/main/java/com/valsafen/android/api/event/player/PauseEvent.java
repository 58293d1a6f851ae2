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
 * This {@link Player} event is fired when playback or loading of the media has been paused.
 */
public class PauseEvent extends PlayerEvent<PauseEvent> {

    /**
     * Package-private factory mapping the pause JSON to this event. The constructor is
     * package-private as well.
     */
    static final PlayerEventFactory<PauseEvent> FACTORY
            = new PlayerEventFactory<PauseEvent>() {

        @Override
        public final PauseEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<PauseEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            new ExceptionPrintingJSONObject(eventJson);
            // org.json's optDouble returns 0 when currentTime is missing or not numeric. So an
            // absent position reads the same as a pause at the very start.
            return new PauseEvent(type, DateUtil.extractEventDate(eventJson), eventJson.optDouble("currentTime", 0));
        }
    };
    /**
     * Final, so the reported position is fixed at construction.
     */
    private final double currentTime;

    /**
     * Creates a new instance.
     *
     * @param type The event type of this instance.
     * @param date The timestamp of this instance.
     * @param currentTime The current playback position of this instance.
     */
    PauseEvent(final EventType<PauseEvent> type, final Date date, final double currentTime) {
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
