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
 * This {@link Player} event is fired when a seek operation has completed.
 */
public class SeekedEvent extends PlayerEvent<SeekedEvent> {

    /**
     * Package-private factory. Unlike most player events, it reads eventJson directly and builds
     * no wrapper.
     */
    static final PlayerEventFactory<SeekedEvent> FACTORY
            = new PlayerEventFactory<SeekedEvent>() {

        @Override
        public final SeekedEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<SeekedEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            // optDouble turns a missing or non-numeric currentTime into 0. That cannot be told
            // apart from a seek that completed at the start of the media.
            return new SeekedEvent(type, DateUtil.extractEventDate(eventJson), eventJson.optDouble("currentTime", 0));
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
    SeekedEvent(final EventType<SeekedEvent> type, final Date date, final double currentTime) {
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
