/*
 * Builds a DirectionChangeEvent from a JSON event for a VR object through the shared FACTORY,
 * which reads the timestamp and pairs it with the event type. The VRImpl argument is not passed
 * on, so the event holds only type and timestamp.
 */
package com.valsafen.android.api.event.vr;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.vr.VRImpl;

import java.util.Date;

import org.json.JSONObject;

public class DirectionChangeEvent extends VREvent<DirectionChangeEvent> {

    /**
     * Private, so FACTORY is the only way to create one.
     */
    private DirectionChangeEvent(EventType<DirectionChangeEvent> type, Date timeStamp) {
        super(type, timeStamp);
    }

    public static final EventFactory<DirectionChangeEvent, VRImpl> FACTORY = new EventFactory<DirectionChangeEvent, VRImpl>() {
        @Override
        public final DirectionChangeEvent createEvent(JavaScript jsExecutor,
                                                      EventTypeImpl<DirectionChangeEvent, VRImpl> eventType, JSONObject jsonEvent,
                                                      VRImpl vr) {
            java.util.Date timeStamp = DateUtil.extractEventDate(jsonEvent);
            return new DirectionChangeEvent(eventType, timeStamp);
        }
    };

    /**
     * Dotted JavaScript path string published for this event type; this class only declares it.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.vr_DirectionChangeEvent_processor";

}
