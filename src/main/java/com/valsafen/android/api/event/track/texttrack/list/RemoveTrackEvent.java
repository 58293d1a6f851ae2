/*
 * Creates a RemoveTrackEvent for a text track list by looking up an existing track rather than
 * building a new one. FACTORY reads the nested "track" object from eventData, takes its integer
 * "uid", and asks the emitting list for the matching track. That track and the timestamp from
 * eventData are passed to TrackListEvent.
 */
package com.valsafen.android.api.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

public class RemoveTrackEvent extends TrackListEvent<RemoveTrackEvent, TextTrack> {

    static final EventFactory<RemoveTrackEvent, TrackListImpl<TextTrackImpl>> FACTORY = new EventFactory<RemoveTrackEvent, TrackListImpl<TextTrackImpl>>() {
        @Override
        public final RemoveTrackEvent createEvent(JavaScript context, EventTypeImpl<RemoveTrackEvent, TrackListImpl<TextTrackImpl>> eventType, JSONObject eventData, TrackListImpl<TextTrackImpl> eventEmitter) {
            ExceptionPrintingJSONObject trackListData = new ExceptionPrintingJSONObject(eventData);
            // Example: for data shaped like {"track":{"uid":3}}, trackUid is 3 and
            // getMatchingTrack(3) supplies the event's track.
            ExceptionPrintingJSONObject trackData = new ExceptionPrintingJSONObject(trackListData.getJSONObject("track"));
            int trackUid = trackData.getInt("uid");

            // Whatever getMatchingTrack returns is stored as is; this code does not change the
            // list's own contents.
            return new RemoveTrackEvent(eventType, DateUtil.extractEventDate(eventData), eventEmitter.getMatchingTrack(trackUid));
        }
    };

    public RemoveTrackEvent(EventType<RemoveTrackEvent> type, Date timeStamp, TextTrack track) {
        super(type, timeStamp, track);
    }

    @Override
    public String toString() {
        return "texttrack.list.RemoveTrackEvent{} " + super.toString();
    }
}
