/*
 * Converts a JSON session-change notification into a SessionChangedEvent. FACTORY extracts the
 * timestamp from the JSON and builds the event with it and the event type; the YospaceImpl
 * argument is not stored, so the event carries only type and timestamp.
 */
package com.valsafen.android.api.event.yospace;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.yospace.YospaceImpl;

import java.util.Date;

import org.json.JSONObject;

/**
 * SessionChanged Event
 */
public class SessionChangedEvent extends YospaceEvent<SessionChangedEvent> {

    /**
     * Private, so FACTORY is the only creator.
     */
    private SessionChangedEvent(EventType<SessionChangedEvent> type, Date timeStamp) {
        super(type, timeStamp);
    }

    public static final EventFactory<SessionChangedEvent, YospaceImpl> FACTORY = new EventFactory<SessionChangedEvent, YospaceImpl>() {
        @Override
        public final SessionChangedEvent createEvent(JavaScript jsExecutor,
                                                     EventTypeImpl<SessionChangedEvent, YospaceImpl> eventType, JSONObject jsonEvent,
                                                     YospaceImpl yospace) {
            java.util.Date timeStamp = DateUtil.extractEventDate(jsonEvent);
            return new SessionChangedEvent(eventType, timeStamp);
        }
    };

}
