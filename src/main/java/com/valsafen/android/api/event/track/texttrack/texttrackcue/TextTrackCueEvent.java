package com.valsafen.android.api.event.track.texttrack.texttrackcue;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;

import java.util.Date;

/**
 * Base of the events of a text track cue.
 */
public abstract class TextTrackCueEvent<E extends TextTrackCueEvent<E>> extends EventImpl<E> {

    private final TextTrackCue cue;

    protected TextTrackCueEvent(EventType<E> type, Date date, TextTrackCue cue) {
        super(type, date);
        this.cue = cue;
    }

    /**
     * @return the cue the event happened to.
     */
    public TextTrackCue getCue() {
        return cue;
    }

    @Override
    public String toString() {
        return "TextTrackCueEvent{type=" + getType().getName() + ", date=" + getDate() + ", cue=" + cue + "}";
    }
}
