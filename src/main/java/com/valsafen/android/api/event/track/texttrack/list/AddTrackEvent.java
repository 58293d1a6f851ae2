/*
 * Creates an AddTrackEvent when a text track list reports a new track, and builds the
 * TextTrackImpl from the event's JSON data. The static FACTORY wraps eventData in
 * ExceptionPrintingJSONObject. It then passes that object, the JavaScript context, the list's
 * dispatcher and the list itself to TextTrackFactory. The resulting track goes to TrackListEvent,
 * along with a timestamp read from the raw data.
 */
package com.valsafen.android.api.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackFactory;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackListImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

public class AddTrackEvent extends TrackListEvent<AddTrackEvent, TextTrack> {

    static final EventFactory<AddTrackEvent, TrackListImpl<TextTrackImpl>> FACTORY = new EventFactory<AddTrackEvent, TrackListImpl<TextTrackImpl>>() {
        @Override
        public final AddTrackEvent createEvent(JavaScript context, EventTypeImpl<AddTrackEvent, TrackListImpl<TextTrackImpl>> eventType, JSONObject eventData, TrackListImpl<TextTrackImpl> eventEmitter) {
            // The whole of eventData is wrapped as the track's data; unlike RemoveTrackEvent, no
            // nested "track" object is taken out here.
            ExceptionPrintingJSONObject trackData = new ExceptionPrintingJSONObject(eventData);
            TextTrackImpl track = TextTrackFactory.createTextTrack(
                    context,
                    ((TextTrackListImpl) eventEmitter).getPlayerEventDispatcher(),
                    eventEmitter,
                    trackData);

            return new AddTrackEvent(eventType, DateUtil.extractEventDate(eventData), track);
        }
    };

    /**
     * Public, unlike the cue events' constructors, so code outside this package can create one
     * directly.
     */
    public AddTrackEvent(EventType<AddTrackEvent> type, Date timeStamp, TextTrack track) {
        super(type, timeStamp, track);
    }

    @Override
    public String toString() {
        return "texttrack.list.AddTrackEvent{} " + super.toString();
    }
}
