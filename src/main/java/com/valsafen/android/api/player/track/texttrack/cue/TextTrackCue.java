/*
 * Declares one cue of a text track: an id, start and end times in doubles, and a JSON content
 * object. Listener methods are bounded to cue events, so other event types cannot be registered
 * here.
 */
package com.valsafen.android.api.player.track.texttrack.cue;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEvent;

import org.json.JSONObject;

/**
 * A cue of a text track: its time span and content.
 */
public interface TextTrackCue {

    String getId();

    double getStartTime();

    double getEndTime();

    /**
     * The content comes back as an org.json object rather than plain text.
     */
    JSONObject getContent();

    <T extends TextTrackCueEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends TextTrackCueEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);
}
