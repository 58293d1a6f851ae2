/*
 * Declares the text track list's event types and registers each one in a registry whose dispatcher
 * is a track list of text tracks.
 */
package com.valsafen.android.api.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.internal.event.EventTypeRegistry;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;

/**
 * The event types of the player's text track list.
 */
public class TextTrackListEventTypes {

    /**
     * As in the other registries, it must come before the register calls, which run in textual
     * order while the class loads.
     */
    private static final EventTypeRegistry<TrackListEvent, TrackListImpl<TextTrackImpl>> REGISTRY =
            new EventTypeRegistry<>();

    public static final EventType<AddTrackEvent> ADDTRACK = REGISTRY.register("addtrack", AddTrackEvent.FACTORY);
    public static final EventType<RemoveTrackEvent> REMOVETRACK =
            REGISTRY.register("removetrack", RemoveTrackEvent.FACTORY);
    /**
     * The constant is TRACKLISTCHANGE, but its registered name is "change".
     */
    public static final EventType<TrackListChangeEvent> TRACKLISTCHANGE =
            REGISTRY.register("change", TrackListChangeEvent.FACTORY);

    private TextTrackListEventTypes() {
    }

    public static EventTypeRegistry<TrackListEvent, TrackListImpl<TextTrackImpl>> getRegistry() {
        return REGISTRY;
    }
}
