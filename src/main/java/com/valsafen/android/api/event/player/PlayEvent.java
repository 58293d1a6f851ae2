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
 * This {@link Player} event is fired when playback or loading of the media has begun or resumed.
 */
public class PlayEvent extends PlayerEvent<PlayEvent> {

    /**
     * Package-private factory. Because the constructor is also package-private, code outside this
     * package receives PlayEvents but cannot build them.
     */
    static final PlayerEventFactory<PlayEvent> FACTORY
            = new PlayerEventFactory<PlayEvent>() {

        @Override
        public final PlayEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<PlayEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // Unlike PauseEvent, currentTime is read through the wrapper's getDouble with no
            // default supplied. A missing field is not turned into 0 here.
            return new PlayEvent(type, DateUtil.extractEventDate(eventJson), json.getDouble("currentTime"));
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
    PlayEvent(final EventType<PlayEvent> type, final Date date, final double currentTime) {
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
