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
 * This {@link Player} event is fired when the source of the media being played has been modified.
 */
public class SourceChangeEvent extends PlayerEvent<SourceChangeEvent> {

    /**
     * Dotted name of a JavaScript processor function for this event type. It is published as a
     * public constant.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.player_SourceChangeEvent_processor";

    /**
     * Package-private factory. Only the type and the timestamp taken from the event JSON are kept.
     * The event carries no source details.
     */
    static final PlayerEventFactory<SourceChangeEvent> FACTORY
            = new PlayerEventFactory<SourceChangeEvent>() {

        @Override
        public final SourceChangeEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<SourceChangeEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            return new SourceChangeEvent(type, DateUtil.extractEventDate(eventJson));
        }
    };

    /**
     * Creates a new instance.
     *
     * @param type The event type of this instance.
     * @param date The timestamp of this instance.
     */
    SourceChangeEvent(final EventType<SourceChangeEvent> type, final Date date) {
        super(type, date);
    }

}
