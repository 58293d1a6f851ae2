package com.valsafen.android.api.event.track.tracklist;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Base of the events of a track list: a track was added, removed or changed.
 */
public abstract class TrackListEvent<E extends TrackListEvent<E, T>, T> implements Event<E> {

    private final EventType<E> type;
    private final Date date;
    private final T track;

    protected TrackListEvent(EventType<E> type, Date date, T track) {
        this.type = type;
        this.date = date;
        this.track = track;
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
     * @return the track that was added, removed or changed.
     */
    public T getTrack() {
        return track;
    }

    @Override
    public String toString() {
        return "TrackListEvent{type=" + type.getName() + ", date=" + date + ", track=" + track + "}";
    }
}
