package com.valsafen.android.internal.player.track.texttrack.cue;

import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.exoplayer.texttrack.TtmlType;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

/**
 * Builds cue objects from the JSON cue data sent for a text track.
 */
public class TextTrackCueFactory {

    /**
     * This method creates a TextTrackCueImpl or TextTrackTtmlCueImpl based on the provided json cue data
     *
     * @param playerEventDispatcher The PlayerEventDispatcher
     * @param jsRef The jsRef of the owning TextTrack
     * @param cue The actual json cue data
     * @param trackType The type of the TextTrack to which the cue belongs
     * @return The created TextTrackCueImpl instance
     */
    public static TextTrackCueImpl createTextTrackCue(
            PlayerEventDispatcher playerEventDispatcher,
            String jsRef,
            JSONObject cue,
            TextTrackType trackType
    ) {
        ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(cue);
        // Only TTML tracks get the TTML subclass, which carries a ttmlType and can render to an
        // ExoPlayer cue. Every other type, NONE included, gets the plain cue. A missing startTime
        // or endTime comes through optDouble as NaN.
        switch(trackType) {
            case TTML:
                return new TextTrackTtmlCueImpl(
                    playerEventDispatcher,
                    jsRef,
                    json.getString("id"),
                    cue.optDouble("startTime"),
                    cue.optDouble("endTime"),
                    json.createCopy("content"),
                    TtmlType.from(cue.optString("ttmlType")));
            default:
                return new TextTrackCueImpl(
                    playerEventDispatcher,
                    jsRef,
                    json.getString("id"),
                    cue.optDouble("startTime"),
                    cue.optDouble("endTime"),
                    json.createCopy("content"));
        }
    }

    /**
     * The result has a null dispatcher and jsRef, so it is fit only for value comparison through
     * equals. Adding or removing listeners, or resetting it, would dereference the null
     * dispatcher.
     */
    public static TextTrackCue createTextTrackCueDummy(JSONObject cueData) {
        return createTextTrackCue(null, null, cueData, TextTrackType.NONE);
    }
}
