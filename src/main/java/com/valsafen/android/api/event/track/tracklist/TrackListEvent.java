package com.valsafen.android.api.event.track.tracklist;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventImpl;

import java.util.Date;

/**
 * Base of the events of a track list: a track was added, removed or changed.
 */
public abstract class TrackListEvent<E extends TrackListEvent<E, T>, T> extends EventImpl<E> {

    private final T track;

    protected TrackListEvent(EventType<E> type, Date date, T track) {
        super(type, date);
        this.track = track;
    }

    /**
     * @return the track that was added, removed or changed.
     */
    public T getTrack() {
        return track;
    }

    @Override
    public String toString() {
        return "TrackListEvent{type=" + getType().getName() + ", date=" + getDate() + ", track=" + track + "}";
    }
}
