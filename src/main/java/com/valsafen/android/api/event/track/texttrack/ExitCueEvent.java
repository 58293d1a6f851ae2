/*
 * Wraps a cue-exit notification from a text track in an ExitCueEvent that carries a rebuilt cue
 * and a timestamp. FACTORY follows the same steps as the one in EnterCueEvent. The emitting
 * TextTrackImpl supplies the dispatcher and the track type. eventData supplies the cue reference,
 * the "cue" JSON object and the date. The track is used only while the event is built and is not
 * kept on it.
 */
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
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

public class ExitCueEvent extends TrackEvent<ExitCueEvent> {
    static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_ExitCueEvent_processor";

    static final EventFactory<ExitCueEvent, TextTrackImpl> FACTORY = new EventFactory<ExitCueEvent, TextTrackImpl>() {
        @Override
        public final ExitCueEvent createEvent(JavaScript context, EventTypeImpl<ExitCueEvent, TextTrackImpl> eventType, JSONObject eventData, TextTrackImpl eventEmitter) {
            TextTrackImpl track = eventEmitter;
            // This cue construction is the same as in EnterCueEvent and AddCueEvent, so any change
            // to how cues are built needs the same change in all three factories.
            TextTrackCueImpl cue = TextTrackCueFactory.createTextTrackCue(track.getPlayerEventDispatcher(),
                    EventProcessorUtils.extractJsCueObjectRef(eventData),
                    EventProcessorUtils.extractJSONObjectFromLiteData(eventData, "cue"),
                    track.getType());

            return new ExitCueEvent(eventType, DateUtil.extractEventDate(eventData), cue);
        }
    };

    private TextTrackCueImpl cue;
    /**
     * The constructor is package-private, so events are created through FACTORY or by other code
     * in this package.
     */
    ExitCueEvent(EventType<ExitCueEvent> type, Date timeStamp, TextTrackCueImpl cue) {
        super(type, timeStamp);
        this.cue = cue;
    }

    public TextTrackCue getCue() {
        return cue;
    }

    @Override
    public String toString() {
        return "texttrack.ExitCueEvent{cue=" + cue + "} " + super.toString();
    }
}
