package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * This {@link Player} event is fired when a seek operation has started.
 */
public class SeekingEvent extends PlayerEvent<SeekingEvent> {

    /**
     * Package-private factory. It reads eventJson directly, without the wrapper most other player
     * events use.
     */
    static final PlayerEventFactory<SeekingEvent> FACTORY
            = new PlayerEventFactory<SeekingEvent>() {

        @Override
        public final SeekingEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<SeekingEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            // A missing or non-numeric currentTime becomes 0 via optDouble. That reads the same as
            // a seek starting from position 0.
            return new SeekingEvent(type, DateUtil.extractEventDate(eventJson), eventJson.optDouble("currentTime", 0));
        }
    };
    /**
     * Final, so the reported position is fixed at construction.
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
    SeekingEvent(final EventType<SeekingEvent> type, final Date date, final double currentTime) {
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
