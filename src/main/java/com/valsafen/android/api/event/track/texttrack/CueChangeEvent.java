/*
 * Wraps a cue-change notification from a text track in a CueChangeEvent that holds the emitting
 * track and a timestamp taken from the JSON event data. The static FACTORY reads only the date
 * from the data and passes the emitter through unchanged, so no cue object is built for this
 * event.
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

public class CueChangeEvent extends TrackEvent<CueChangeEvent> {
    /**
     * Dotted JavaScript function path, visible within the package; this class itself never reads
     * it.
     */
    static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_CueChangeEvent_processor";

    static final EventFactory<CueChangeEvent, TextTrackImpl> FACTORY = new EventFactory<CueChangeEvent, TextTrackImpl>() {
        @Override
        public final CueChangeEvent createEvent(JavaScript context, EventTypeImpl<CueChangeEvent, TextTrackImpl> eventType, JSONObject eventData, TextTrackImpl eventEmitter) {
            return new CueChangeEvent(eventType, DateUtil.extractEventDate(eventData), eventEmitter);
        }
    };

    private final TextTrack track;

    CueChangeEvent(EventType<CueChangeEvent> type, Date timeStamp, TextTrack track) {
        super(type, timeStamp);
        this.track = track;
    }

    /**
     * Returns the emitting track; in this class the accessor is named getTextTrack, not getTrack
     * as in ChangeEvent.
     */
    public TextTrack getTextTrack() {
        return track;
    }

    @Override
    public String toString() {
        return "texttrack.CueChangeEvent{track=" + track + "} " + super.toString();
    }
}
