/*
 * Declares the player's event types and registers each one in a shared registry that pairs a name
 * with the factory of its event class. The registry is filled as the class loads. getRegistry
 * hands out that same instance, so it already holds every type declared here.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeRegistry;
import com.valsafen.android.internal.player.PlayerImpl;

/**
 * The player's event types, by their HTML media event names.
 */
public class PlayerEventTypes {

    /**
     * Must stay above the constants. Static fields initialize in textual order, so a registry
     * declared later would still be null at the first register call, and class loading would fail
     * with a NullPointerException.
     */
    private static final EventTypeRegistry<PlayerEvent, PlayerImpl> REGISTRY = new EventTypeRegistry<>();

    /**
     * Each register call returns the EventType kept in its constant, which callers pass to add and
     * remove listeners. The 26 names registered here are all distinct.
     */
    public static final EventType<SourceChangeEvent> SOURCECHANGE = REGISTRY.register("sourcechange", SourceChangeEvent.FACTORY);
    public static final EventType<PlayEvent> PLAY = REGISTRY.register("play", PlayEvent.FACTORY);
    public static final EventType<PlayingEvent> PLAYING = REGISTRY.register("playing", PlayingEvent.FACTORY);
    public static final EventType<PauseEvent> PAUSE = REGISTRY.register("pause", PauseEvent.FACTORY);
    public static final EventType<SeekingEvent> SEEKING = REGISTRY.register("seeking", SeekingEvent.FACTORY);
    public static final EventType<SeekedEvent> SEEKED = REGISTRY.register("seeked", SeekedEvent.FACTORY);
    public static final EventType<TimeUpdateEvent> TIMEUPDATE = REGISTRY.register("timeupdate", TimeUpdateEvent.FACTORY);
    public static final EventType<DurationChangeEvent> DURATIONCHANGE = REGISTRY.register("durationchange", DurationChangeEvent.FACTORY);
    public static final EventType<ReadyStateChangeEvent> READYSTATECHANGE = REGISTRY.register("readystatechange", ReadyStateChangeEvent.FACTORY);
    public static final EventType<LoadedMetadataEvent> LOADEDMETADATA = REGISTRY.register("loadedmetadata", LoadedMetadataEvent.FACTORY);
    public static final EventType<LoadedDataEvent> LOADEDDATA = REGISTRY.register("loadeddata", LoadedDataEvent.FACTORY);
    public static final EventType<CanPlayEvent> CANPLAY = REGISTRY.register("canplay", CanPlayEvent.FACTORY);
    public static final EventType<CanPlayThroughEvent> CANPLAYTHROUGH = REGISTRY.register("canplaythrough", CanPlayThroughEvent.FACTORY);
    public static final EventType<ProgressEvent> PROGRESS = REGISTRY.register("progress", ProgressEvent.FACTORY);
    public static final EventType<WaitingEvent> WAITING = REGISTRY.register("waiting", WaitingEvent.FACTORY);
    public static final EventType<RateChangeEvent> RATECHANGE = REGISTRY.register("ratechange", RateChangeEvent.FACTORY);
    public static final EventType<VolumeChangeEvent> VOLUMECHANGE = REGISTRY.register("volumechange", VolumeChangeEvent.FACTORY);
    public static final EventType<EndedEvent> ENDED = REGISTRY.register("ended", EndedEvent.FACTORY);
    /**
     * ChromecastEventTypes.ERROR also uses the name "error", but that type is not in this
     * registry, so the two stay apart.
     */
    public static final EventType<ErrorEvent> ERROR = REGISTRY.register("error", ErrorEvent.FACTORY);
    public static final EventType<DestroyEvent> DESTROY = REGISTRY.register("destroy", DestroyEvent.FACTORY);
    public static final EventType<PresentationModeChange> PRESENTATIONMODECHANGE = REGISTRY.register("presentationmodechange", PresentationModeChange.FACTORY);
    public static final EventType<SegmentNotFoundEvent> SEGMENTNOTFOUND = REGISTRY.register("segmentnotfound", SegmentNotFoundEvent.FACTORY);
    public static final EventType<ContentProtectionErrorEvent> CONTENTPROTECTIONERROR = REGISTRY.register("contentprotectionerror", ContentProtectionErrorEvent.FACTORY);
    public static final EventType<ContentProtectionSuccessEvent> CONTENTPROTECTIONSUCCESS = REGISTRY.register("contentprotectionsuccess", ContentProtectionSuccessEvent.FACTORY);
    public static final EventType<MediaEncryptedEvent> ENCRYPTED = REGISTRY.register("encrypted", MediaEncryptedEvent.FACTORY);
    public static final EventType<NoSupportedRepresentationFoundEvent> NOSUPPORTEDREPRESENTATIONFOUND = REGISTRY.register("nosupportedrepresentationfound", NoSupportedRepresentationFoundEvent.FACTORY);

    /**
     * Private, because the class only holds the constants and the registry.
     */
    private PlayerEventTypes() {
    }

    /**
     * Calling this static method loads the class first, so every register call above has run
     * before the registry is returned.
     */
    public static EventTypeRegistry<PlayerEvent, PlayerImpl> getRegistry() {
        return REGISTRY;
    }
}
