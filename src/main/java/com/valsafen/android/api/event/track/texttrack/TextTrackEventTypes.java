/*
 * Declares the text track's event types and registers each one, by name with its event factory, in
 * a single registry that getRegistry returns.
 */
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.internal.event.EventTypeRegistry;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;

/**
 * The event types of a text track.
 */
public class TextTrackEventTypes {

    /**
     * Declared before the constants because static fields initialize in textual order; placed any
     * later, it would be null at the first register call.
     */
    private static final EventTypeRegistry<TrackEvent, TextTrackImpl> REGISTRY = new EventTypeRegistry<>();

    public static final EventType<AddCueEvent> ADDCUE = REGISTRY.register("addcue", AddCueEvent.FACTORY);
    public static final EventType<CueChangeEvent> CUECHANGE = REGISTRY.register("cuechange", CueChangeEvent.FACTORY);
    public static final EventType<EnterCueEvent> ENTERCUE = REGISTRY.register("entercue", EnterCueEvent.FACTORY);
    public static final EventType<ExitCueEvent> EXITCUE = REGISTRY.register("exitcue", ExitCueEvent.FACTORY);
    /**
     * TextTrackListEventTypes also registers "change", but in a separate registry, so the two do
     * not clash.
     */
    public static final EventType<ChangeEvent> CHANGE = REGISTRY.register("change", ChangeEvent.FACTORY);

    private TextTrackEventTypes() {
    }

    public static EventTypeRegistry<TrackEvent, TextTrackImpl> getRegistry() {
        return REGISTRY;
    }
}
