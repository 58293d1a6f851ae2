/*
 * Turns a cue-enter notification, delivered as a JSON event, into an EnterEvent whose target is
 * the cue it belongs to. The shared FACTORY reads the timestamp from the JSON and hands it, with
 * the event type and the cue, to the constructor.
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

public class EnterEvent extends TextTrackCueEvent<EnterEvent> {

    /**
     * Protected, so code outside the package and subclasses can obtain instances only through
     * FACTORY.
     */
    protected EnterEvent(EventType<EnterEvent> type, Date timeStamp, TextTrackCue target) {
        super(type, timeStamp, target);
    }

    public static final EventFactory<EnterEvent, TextTrackCueImpl> FACTORY = new EventFactory<EnterEvent, TextTrackCueImpl>() {
        @Override
        public final EnterEvent createEvent(JavaScript jsExecutor,
                                            EventTypeImpl<EnterEvent, TextTrackCueImpl> eventType, JSONObject jsonEvent,
                                            TextTrackCueImpl cue) {
            // The timestamp is the only value this factory reads from the JSON.
            java.util.Date timeStamp = DateUtil.extractEventDate(jsonEvent);
            return new EnterEvent(eventType, timeStamp, cue);
        }
    };

}
