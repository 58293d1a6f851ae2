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
 * This {@link Player} event is fired when playback has been stopped because the next frame is not yet available but the end has not been reached.
 */
public class WaitingEvent extends PlayerEvent<WaitingEvent> {

    /**
     * Package-private factory mapping the waiting JSON to this event.
     */
    static final PlayerEventFactory<WaitingEvent> FACTORY
            = new PlayerEventFactory<WaitingEvent>() {

        @Override
        public final WaitingEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<WaitingEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // currentTime is read with getString, not getDouble, so the position stays text as it
            // appeared in the JSON.
            return new WaitingEvent(type,
                    DateUtil.extractEventDate(eventJson),
                    json.getString("currentTime"));
        }
    };
    /**
     * The only player event here that keeps currentTime as a String. Callers comparing it with
     * other events must parse it, e.g. "12.5" to 12.5.
     */
    private final String currentTime;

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
    WaitingEvent(final EventType<WaitingEvent> type, final Date date, final String currentTime) {
        super(type, date);
        this.currentTime = currentTime;
    }

    /**
     * <p>
     * Returns the player&apos;s current playback position.
     * </p>
     *
     * @return the current playback position.
     */
    public String getCurrentTime() {
        return currentTime;
    }

}
