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
 * Event that is dispatched when the presentation mode is changed.
 */
public class PresentationModeChange extends PlayerEvent<PresentationModeChange> {
    /**
     * Package-private factory. Only the type and the timestamp taken from the event JSON are used.
     * No presentation mode value is read or stored.
     */
    static final PlayerEventFactory<PresentationModeChange> FACTORY
            = new PlayerEventFactory<PresentationModeChange>() {
        @Override
        public final PresentationModeChange createEvent(JavaScript jsExecutor,
                                                  EventTypeImpl<PresentationModeChange, PlayerImpl> type,
                                                  JSONObject eventJson,
                                                  PlayerImpl source) {

            new ExceptionPrintingJSONObject(eventJson);
            return new PresentationModeChange(type, DateUtil.extractEventDate(eventJson));
        }
    };

    /**
     * Creates a new instance.
     *
     * @param type The event type of this instance.
     * @param date The timestamp of this instance.
     */
    protected PresentationModeChange(EventType<PresentationModeChange> type, Date date) {
        // The constructor is protected rather than package-private like the other player events.
        // So subclasses in other packages may call it.
        super(type, date);
    }
}
