package com.valsafen.android.api.event.track.texttrack.texttrackcue;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;

import java.util.Date;

/**
 * Base of the events of a text track cue.
 */
public abstract class TextTrackCueEvent<E extends TextTrackCueEvent<E>> implements Event<E> {

    private final EventType<E> type;
    private final Date date;
    private final TextTrackCue cue;

    protected TextTrackCueEvent(EventType<E> type, Date date, TextTrackCue cue) {
        this.type = type;
        this.date = date;
        this.cue = cue;
    }

    @Override
    public EventType<E> getType() {
        return type;
    }

    @Override
    public Date getDate() {
        return date;
    }

    /**
     * @return the cue the event happened to.
     */
    public TextTrackCue getCue() {
        return cue;
    }

    @Override
    public String toString() {
        return "TextTrackCueEvent{type=" + type.getName() + ", date=" + date + ", cue=" + cue + "}";
    }
}
