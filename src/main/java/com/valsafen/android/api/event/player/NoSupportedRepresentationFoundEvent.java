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
 * This event is dispatched when playback of a segment has not been successful, and no other supported representation could be found to retry with.
 */
public class NoSupportedRepresentationFoundEvent extends PlayerEvent<NoSupportedRepresentationFoundEvent>{

    /**
     * Package-private factory that turns the player's event JSON into this event. Only the type
     * and the timestamp taken from that JSON are kept. The event carries no other payload.
     */
    static final PlayerEventFactory<NoSupportedRepresentationFoundEvent> FACTORY
            = new PlayerEventFactory<NoSupportedRepresentationFoundEvent>() {

        @Override
        public final NoSupportedRepresentationFoundEvent createEvent(JavaScript jsExecutor, EventTypeImpl<NoSupportedRepresentationFoundEvent, PlayerImpl> type, JSONObject eventJson, PlayerImpl source) {

            new ExceptionPrintingJSONObject(eventJson);

            return new NoSupportedRepresentationFoundEvent(type, DateUtil.extractEventDate(eventJson));
        }
    };

    /**
     * Creates a new instance.
     *
     * @param type The event type of this instance.
     * @param date The timestamp of this instance.
     */
    NoSupportedRepresentationFoundEvent(EventType<NoSupportedRepresentationFoundEvent> type, Date date) {
        // The constructor is package-private, so only FACTORY or other code in this package
        // creates instances.
        super(type, date);
    }

}
