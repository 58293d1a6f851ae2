/*
 * Wraps a change notification from a text track in a ChangeEvent that carries only the emitting
 * track and a timestamp. The static FACTORY passes the emitter straight through and reads only the
 * date from the JSON event data.
 */
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

public class ChangeEvent extends TrackEvent<ChangeEvent> {
    /**
     * Dotted JavaScript function path, visible within the package; nothing in this class reads it.
     */
    static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_ChangeEvent_processor";

    static final EventFactory<ChangeEvent, TextTrackImpl> FACTORY = new EventFactory<ChangeEvent, TextTrackImpl>() {
        @Override
        public final ChangeEvent createEvent(JavaScript context, EventTypeImpl<ChangeEvent, TextTrackImpl> eventType, JSONObject eventData, TextTrackImpl eventEmitter) {
            // The emitter itself becomes the event's track, so getTrack returns the same object
            // that raised the event.
            return new ChangeEvent(eventType, DateUtil.extractEventDate(eventData), eventEmitter);
        }
    };

    private final TextTrack track;

    ChangeEvent(EventType<ChangeEvent> type, Date timeStamp, TextTrack track) {
        super(type, timeStamp);
        this.track = track;
    }

    public TextTrack getTrack() {
        return track;
    }

    @Override
    public String toString() {
        return "texttrack.ChangeEvent{track=" + track + "} " + super.toString();
    }
}
