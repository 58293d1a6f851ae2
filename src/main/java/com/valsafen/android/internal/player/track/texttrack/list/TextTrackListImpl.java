/*
 * Mirrors the player's JavaScript text-track list in Java. Construction registers the object as a
 * JavaScript interface, obtains a track factory bound to it, and then runs a script that attaches
 * the add-track event processor. When JavaScript calls handleAddTextTrackEvent with a track's
 * JSON, the factory builds the Java track, and the ADDTRACK event goes to the player's event
 * dispatcher under the list reference "player.textTracks". Track change events update a track's
 * mode and ready state from the event's track data. The event-type getters tie the shared
 * track-list base class to the text-track event types.
 */
package com.valsafen.android.internal.player.track.texttrack.list;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes;
import com.valsafen.android.api.event.track.texttrack.list.TextTrackListEventTypes;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.internal.event.EventTypeRegistry;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackFactory;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.util.EventProcessorUtils;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * JS bridge for a native {@link TextTrackList}. This will mirror a native list by exposing the
 * same add/remove track functionality.
 *
 * It consists out of an actual Java List (see {@link TrackListImpl}) which will mirror the
 * internal Java-JavaScript list.
 *
 * @see TextTrackList
 */
public class TextTrackListImpl extends TrackListImpl<TextTrackImpl> implements TextTrackList, InternalEventDispatcher<TrackListEvent> {

    /**
     * Returned as the jsRef, and used as the target name when this list dispatches its own events.
     */
    private static final String PLAYER_TEXT_TRACKS = "player.textTracks";

    /**
     * JavaScript reaches this object under this name; only the methods carrying the
     * JavascriptInterface annotations are callable through it.
     */
    private static final String JAVA_TEXTTRACKS_JS_INTERFACE = "valsafenJavaTextTracks";
    private static final String JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC = "valsafenEventProcessors.attachAddTextTrackProcessor();";

    private final TextTrackFactory trackFactory;

    public TextTrackListImpl(PlayerEventDispatcher playerEventDispatcher, JavaScript javaScript) {
        super(playerEventDispatcher);

        // The interface and the factory are set up before the script runs, because
        // handleAddTextTrackEvent depends on trackFactory being assigned.
        javaScript.addJavaScriptInterface(this, JAVA_TEXTTRACKS_JS_INTERFACE);
        trackFactory = TextTrackFactory.getInstance(javaScript, playerEventDispatcher, this);

        javaScript.execute(JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <TL extends TrackListEvent<?, TextTrackImpl>> EventType<TL> getAddTrackEventType() {
        // The list's events carry TextTrackImpl tracks, typed as TextTrack in the public API.
        return (EventType<TL>) (EventType<?>) TextTrackListEventTypes.ADDTRACK;
    }

    /**
     * Events on single tracks are looked up in the text-track registry, while list-level events
     * use the list registry below.
     */
    @Override
    public EventTypeRegistry<TrackEvent, TextTrackImpl> getEventTypesRegistry() {
        return TextTrackEventTypes.getRegistry();
    }

    @Override
    public String getJsRef() {
        return PLAYER_TEXT_TRACKS;
    }

    @Override
    public EventTypeRegistry<TrackListEvent, TrackListImpl<TextTrackImpl>> getListEventTypesRegistry() {
        return TextTrackListEventTypes.getRegistry();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <TL extends TrackListEvent<?, TextTrackImpl>> EventType<TL> getRemoveTrackEventType() {
        // The list's events carry TextTrackImpl tracks, typed as TextTrack in the public API.
        return (EventType<TL>) (EventType<?>) TextTrackListEventTypes.REMOVETRACK;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <TL extends TrackListEvent<?, TextTrackImpl>> EventType<TL> getTrackListChangeEventType() {
        // The list's events carry TextTrackImpl tracks, typed as TextTrack in the public API.
        return (EventType<TL>) (EventType<?>) TextTrackListEventTypes.TRACKLISTCHANGE;
    }

    /**
     * Carries both the Android WebView annotation and the org.xwalk one, so either JavaScript
     * bridge can call it.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public TextTrackImpl handleAddTextTrackEvent(String trackJSON) {
        // The track is built first and returned to the JavaScript caller. The same raw JSON is
        // then dispatched as an ADDTRACK event on this list's reference.
        TextTrackImpl textTrackImpl = trackFactory.createTextTrack(trackJSON);

        getPlayerEventDispatcher().handleEvent(
                this.getJsRef(),
                TextTrackListEventTypes.ADDTRACK.getName(),
                trackJSON);

        return textTrackImpl;
    }

    @Override
    public void handleTrackChange(TextTrackImpl track, ExceptionPrintingJSONObject eventJson) {
        // A null track or null event leaves everything unchanged.
        if (track == null || eventJson == null) {
            return;
        }

        // The track's fields sit under the "track" key of the event data. Mode arrives as a string
        // and readyState as an integer, and each is mapped to its enum before being set.
        ExceptionPrintingJSONObject trackJson = EventProcessorUtils.extractJSONObjectFromLiteData(eventJson, "track");
        track.setModeInternal(TextTrackMode.from(trackJson.getString("mode")));
        track.setReadyState(TextTrackReadyState.from(trackJson.getInt("readyState")));
    }

    @Override
    public String toString() {
        // Appends the base class's own string after this list's tracks.
        return "TextTrackListImpl{" +
                "trackList=" + trackList +
                "}" + super.toString();
    }

    @Override
    public Iterator<TextTrack> iterator() {
        // Iterates over a copy widened to TextTrack, so changes to the list during a loop do not
        // disturb it.
        return new ArrayList<TextTrack>(trackList).iterator();
    }

}
