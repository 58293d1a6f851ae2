/*
 * Builds the video track mirror for a track event's JSON, or hands back the mirror already made
 * for the same script object so repeated events share one instance. A new track reads its fields
 * from the lite track data, with false or empty text for missing values, and wraps its quality
 * lists in QualityListImpl.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.mediatrack.quality.QualityImpl;
import com.valsafen.android.internal.player.track.mediatrack.quality.list.QualityListImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds video tracks from their JSON: jsObjectRefId names the script object, liteData.track holds
 * uid, id, kind, label, language, enabled, qualities, activeQuality and targetQualities. A track
 * already mirrored for the same script object is returned instead of a new one.
 */
public class VideoTrackFactory {

    /**
     * Only static use; no instances.
     */
    private VideoTrackFactory() {
    }

    public static VideoTrackImpl createVideoTrack(JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher,
            TrackListImpl<MediaTrackImpl<VideoQuality>> trackList, ExceptionPrintingJSONObject json) {
        String jsRef = EventProcessorUtils.extractJsTrackObjectRef(json);
        // With no script object reference there is nothing to look up, so a new track is always
        // built.
        MediaTrackImpl<VideoQuality> existing = jsRef == null ? null : trackList.getPreviouslyMirroredObject(jsRef);
        // instanceof is false for null too, so a missing mirror, or one of another track class,
        // falls through to building a new track.
        if (existing instanceof VideoTrackImpl) {
            return (VideoTrackImpl) existing;
        }
        ExceptionPrintingJSONObject track = EventProcessorUtils.extractLiteEventTrack(json);
        // Each list is copied into a new ArrayList before QualityListImpl wraps it.
        List<VideoQuality> qualities = new ArrayList<>(QualityImpl.listFromJson(track, "qualities"));
        List<VideoQuality> targetQualities = new ArrayList<>(QualityImpl.listFromJson(track, "targetQualities"));
        JSONObject active = track.optJSONObject("activeQuality");
        // A missing activeQuality gives a track with no active quality.
        VideoQuality activeQuality = active == null ? null : QualityImpl.fromJson(new ExceptionPrintingJSONObject(active));
        // uid is read with getInt, the only field here read without a default.
        return new VideoTrackImpl(javaScript, jsRef, playerEventDispatcher,
                track.optBoolean("enabled", false),
                track.optString("kind", ""),
                track.optString("id", ""),
                track.getInt("uid"),
                track.optString("label", ""),
                track.optString("language", ""),
                activeQuality,
                new QualityListImpl<>(qualities),
                new QualityListImpl<>(targetQualities));
    }
}
