/*
 * Turns a cue-exit notification, delivered as a JSON event, into an ExitEvent that targets the cue
 * it was raised for. FACTORY extracts the event date from the JSON and passes it, along with the
 * event type and the cue, to the protected constructor.
 */
package com.valsafen.android.api.event.track.texttrack.texttrackcue;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

public class ExitEvent extends TextTrackCueEvent<ExitEvent> {

    protected ExitEvent(EventType<ExitEvent> type, Date timeStamp, TextTrackCue target) {
        super(type, timeStamp, target);
    }

    public static final EventFactory<ExitEvent, TextTrackCueImpl> FACTORY = new EventFactory<ExitEvent, TextTrackCueImpl>() {
        @Override
        public final ExitEvent createEvent(JavaScript jsExecutor,
                                           EventTypeImpl<ExitEvent, TextTrackCueImpl> eventType, JSONObject jsonEvent,
                                           TextTrackCueImpl cue) {
            // No other JSON field is read, so the cue itself carries any further detail.
            java.util.Date timeStamp = DateUtil.extractEventDate(jsonEvent);
            return new ExitEvent(eventType, timeStamp, cue);
        }
    };


}
