/*
 * Wraps a change notification from a text track list in a TrackListChangeEvent that names one
 * existing track. FACTORY gets a track uid from the event data through EventProcessorUtils and
 * looks it up in the emitting list with getMatchingTrack, so no new track object is created. The
 * timestamp also comes from eventData.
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
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

public class TrackListChangeEvent extends TrackListEvent<TrackListChangeEvent, TextTrack> {
    /**
     * Public, unlike the other processor paths in this package, so code outside the package can
     * refer to it.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_list_ChangeEvent_processor";

    static final EventFactory<TrackListChangeEvent, TrackListImpl<TextTrackImpl>> FACTORY = new EventFactory<TrackListChangeEvent, TrackListImpl<TextTrackImpl>>() {
        @Override
        public final TrackListChangeEvent createEvent(JavaScript context, EventTypeImpl<TrackListChangeEvent, TrackListImpl<TextTrackImpl>> eventType, JSONObject eventData, TrackListImpl<TextTrackImpl> eventEmitter) {
            // The uid comes from a shared helper here, rather than from a direct field read as in
            // RemoveTrackEvent.
            TextTrackImpl matchingTrack = eventEmitter.getMatchingTrack(EventProcessorUtils.extractLiteEventTrackUid(eventData));
            return new TrackListChangeEvent(eventType, DateUtil.extractEventDate(eventData), matchingTrack);
        }
    };

    public TrackListChangeEvent(EventType<TrackListChangeEvent> type, Date timeStamp, TextTrack track) {
        super(type, timeStamp, track);
    }

    @Override
    public String toString() {
        return "texttrack.list.TrackListChangeEvent{} " + super.toString();
    }
}
