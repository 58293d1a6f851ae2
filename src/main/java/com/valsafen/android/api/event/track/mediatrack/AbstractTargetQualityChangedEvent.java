/*
 * Base for events that report the qualities a media track now targets. Subclasses turn the payload
 * into a quality list with getMatchingQualities and pass that list to the constructor, which wraps
 * it in a QualityList.
 */
package com.valsafen.android.api.event.track.mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.player.track.mediatrack.quality.list.QualityListImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONArray;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the events that tell which qualities a media track now targets.
 */
public abstract class AbstractTargetQualityChangedEvent<Q extends Quality>
        extends TrackEvent<AbstractTargetQualityChangedEvent<Q>> {

    /**
     * Protected so subclasses can read it directly, as the audio subclass does in toString.
     */
    protected final QualityList<Q> qualities;

    /**
     * The type argument is this base class, not the subclass, so matching types are declared as
     * EventType<AbstractTargetQualityChangedEvent<Q>>.
     */
    protected AbstractTargetQualityChangedEvent(EventType<AbstractTargetQualityChangedEvent<Q>> type, Date date,
            List<Q> qualities) {
        super(type, date);
        this.qualities = new QualityListImpl<>(qualities);
    }

    /**
     * @return the qualities now targeted.
     */
    public QualityList<Q> getQualities() {
        return qualities;
    }

    /**
     * The qualities of the track whose ids are listed in liteData.qualities; unknown ids are left out.
     */
    public static <Q extends Quality> List<Q> getMatchingQualities(JSONObject json, MediaTrackImpl<Q> track) {
        ExceptionPrintingJSONArray ids = EventProcessorUtils.extractJSONArrayFromLiteData(
                new ExceptionPrintingJSONObject(json), "qualities");
        // Entries keep payload order and ids the track does not know are skipped. For example, ids
        // 3, 7 and 9 with a track that knows only 3 and 9 give two qualities; an empty array gives
        // an empty list, not null.
        List<Q> matching = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            Q quality = track.getMatchingQuality(new ExceptionPrintingJSONObject(ids.getJSONObject(i)).getInt("id"));
            if (quality != null) {
                matching.add(quality);
            }
        }
        return matching;
    }
}
