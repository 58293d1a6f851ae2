package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

import java.util.Date;

/**
 * Base of the events that tell a media track's quality changed.
 */
public abstract class QualityChangedEvent<Q extends Quality, E extends QualityChangedEvent<Q, E>> extends TrackEvent<E> {

    private final Q quality;

    protected QualityChangedEvent(EventType<E> type, Date date, Q quality) {
        super(type, date);
        this.quality = quality;
    }

    /**
     * @return the track's quality that the event reports.
     */
    public Q getQuality() {
        return quality;
    }

    /**
     * Looks up the quality whose id is liteData.quality.id in the track's qualities; null when the
     * track has none with that id.
     */
    public static <Q extends Quality> Q getMatchingQuality(JSONObject json, MediaTrackImpl<Q> track) {
        ExceptionPrintingJSONObject quality = EventProcessorUtils.extractJSONObjectFromLiteData(
                new ExceptionPrintingJSONObject(json), "quality");
        return track.getMatchingQuality(quality.getInt("id"));
    }
}
