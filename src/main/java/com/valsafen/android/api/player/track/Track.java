package com.valsafen.android.api.player.track;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;

/**
 * A track of the media: audio, video or text.
 */
public interface Track {

    String getId();

    String getKind();

    /**
     * @return the player's own number of the track, unique while the source plays.
     */
    int getUid();

    String getLabel();

    String getLanguage();

    <T extends TrackEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends TrackEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);
}
