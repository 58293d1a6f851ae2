/*
 * Turns a text track's event JSON into a TextTrackImpl, reusing the instance already registered in
 * the shared trackList for the same script object reference. The instance method parses the string
 * and delegates to the static method. It then registers the result in trackList if nothing is yet
 * registered under its reference. The static method only looks up and builds; it never registers.
 */
package com.valsafen.android.internal.player.track.texttrack;

import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

/**
 * Builds text tracks from their JSON: jsObjectRefId names the script object, liteData.track holds
 * uid, id, kind, label, language, type, mode and readyState. A track already mirrored for the same
 * script object is returned instead of a new one.
 */
public class TextTrackFactory {

    private final JavaScript javaScript;
    private final PlayerEventDispatcher playerEventDispatcher;
    private final TrackListImpl<TextTrackImpl> trackList;

    private TextTrackFactory(JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher,
            TrackListImpl<TextTrackImpl> trackList) {
        this.javaScript = javaScript;
        this.playerEventDispatcher = playerEventDispatcher;
        this.trackList = trackList;
    }

    /**
     * Builds a new factory on each call; separate factories share state only through the trackList
     * passed in.
     */
    public static TextTrackFactory getInstance(JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher,
            TrackListImpl<TextTrackImpl> trackList) {
        return new TextTrackFactory(javaScript, playerEventDispatcher, trackList);
    }

    /**
     * Creates (or finds) the track and records it as the mirror of its script object.
     */
    public TextTrackImpl createTextTrack(String trackJson) {
        TextTrackImpl track = createTextTrack(javaScript, playerEventDispatcher, trackList,
                new ExceptionPrintingJSONObject(trackJson));
        // Registration happens only here, so a track built through the static method alone is not
        // found by later lookups. For a reused track this check finds it present and skips the
        // put.
        if (trackList.getPreviouslyMirroredObject(track.getJsRef()) == null) {
            trackList.putMirrorObject(track.getJsRef(), track);
        }
        return track;
    }

    public static TextTrackImpl createTextTrack(JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher,
            TrackListImpl<TextTrackImpl> trackList, ExceptionPrintingJSONObject json) {
        String jsRef = EventProcessorUtils.extractJsTrackObjectRef(json);
        // Without a reference no lookup is made, and a new track is always built.
        TextTrackImpl existing = jsRef == null ? null : trackList.getPreviouslyMirroredObject(jsRef);
        if (existing != null) {
            return existing;
        }
        ExceptionPrintingJSONObject track = EventProcessorUtils.extractLiteEventTrack(json);
        // Only uid is required and fails through getInt when absent. The strings default to "" and
        // readyState to 0 before the enum conversions.
        return new TextTrackImpl(javaScript, jsRef, playerEventDispatcher,
                track.optString("kind", ""),
                track.optString("id", ""),
                track.getInt("uid"),
                track.optString("label", ""),
                track.optString("language", ""),
                TextTrackType.from(track.optString("type", "")),
                TextTrackMode.from(track.optString("mode", "")),
                TextTrackReadyState.from(track.optInt("readyState", 0)));
    }
}
