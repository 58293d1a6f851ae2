/*
 * Creates StateChangeEvent instances from JSON events for a VR object. FACTORY pulls the timestamp
 * out of the JSON and builds the event with its type; the VRImpl passed in is not kept.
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

public class StateChangeEvent extends VREvent<StateChangeEvent> {

    /**
     * Private, leaving FACTORY as the sole creator.
     */
    private StateChangeEvent(EventType<StateChangeEvent> type, Date timeStamp) {
        super(type, timeStamp);
    }

    public static final EventFactory<StateChangeEvent, VRImpl> FACTORY = new EventFactory<StateChangeEvent, VRImpl>() {
        @Override
        public final StateChangeEvent createEvent(JavaScript jsExecutor,
                                                  EventTypeImpl<StateChangeEvent, VRImpl> eventType, JSONObject jsonEvent,
                                                  VRImpl vr) {
            // The timestamp is the only value taken from the JSON.
            java.util.Date timeStamp = DateUtil.extractEventDate(jsonEvent);
            return new StateChangeEvent(eventType, timeStamp);
        }
    };

    /**
     * Dotted JavaScript path string exposed for this event; it is declared here and not used
     * within the class.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.vr_StateChangeEvent_processor";

}
