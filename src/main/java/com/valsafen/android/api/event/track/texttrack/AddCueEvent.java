/*
 * Turns an add-cue notification raised by a text track into an AddCueEvent that carries the
 * emitting track and a newly built cue. The static FACTORY gets the JSON event data and the
 * emitting TextTrackImpl. It passes four things to TextTrackCueFactory: the track's dispatcher, a
 * cue reference and the "cue" object taken from the data, and the track type. The timestamp is
 * read from the same data. Listeners get the results through getCue and getTrack.
 */
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCueFactory;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

public class AddCueEvent extends TrackEvent<AddCueEvent> {

    /**
     * Holds no state, so each call builds a new cue and event and nothing carries over between
     * events.
     */
    static final EventFactory<AddCueEvent, TextTrackImpl> FACTORY = new EventFactory<AddCueEvent, TextTrackImpl>() {
        @Override
        public final AddCueEvent createEvent(JavaScript context, EventTypeImpl<AddCueEvent, TextTrackImpl> eventType, JSONObject eventData, TextTrackImpl eventEmitter) {
            TextTrackImpl track = eventEmitter;
            // The cue gets its dispatcher and type from the emitting track, so it shares that
            // track's dispatcher and type.
            TextTrackCueImpl cue = TextTrackCueFactory.createTextTrackCue(track.getPlayerEventDispatcher(),
                    EventProcessorUtils.extractJsCueObjectRef(eventData),
                    EventProcessorUtils.extractJSONObjectFromLiteData(eventData, "cue"),
                    track.getType());

            return new AddCueEvent(eventType, DateUtil.extractEventDate(eventData), track, cue);
        }
    };

    private TextTrackCueImpl cue;
    private final TextTrack track;

    AddCueEvent(EventType<AddCueEvent> type, Date timeStamp, TextTrack track, TextTrackCueImpl cue) {
        super(type, timeStamp);
        this.track = track;
        this.cue = cue;
    }

    public TextTrackCue getCue() {
        return cue;
    }

    public TextTrack getTrack() {
        return track;
    }

    @Override
    public String toString() {
        // Only the track is printed here, so the cue does not appear in this string.
        return "texttrack.AddCueEvent{track=" + track + "} " + super.toString();
    }
}
