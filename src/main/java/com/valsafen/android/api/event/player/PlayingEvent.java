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
 * This {@link Player} event is fired when playback or loading of the media has begun or resumed, and has enough data to begin playback.
 */
public class PlayingEvent extends PlayerEvent<PlayingEvent> {

    /**
     * Package-private factory for this event. The constructor is package-private too, so instances
     * come from here or from this package.
     */
    static final PlayerEventFactory<PlayingEvent> FACTORY
            = new PlayerEventFactory<PlayingEvent>() {

        @Override
        public final PlayingEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<PlayingEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // currentTime goes through the wrapper's getDouble with no fallback value. This
            // differs from PauseEvent and the seek events, which default to 0.
            return new PlayingEvent(type, DateUtil.extractEventDate(eventJson), json.getDouble("currentTime"));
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
    PlayingEvent(final EventType<PlayingEvent> type, final Date date, final double currentTime) {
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
