/*
 * Names the audio track's two event types, each bound to a factory of an event class in this
 * package.
 */
package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of an audio track.
 */
public class AudioTrackEventTypes {

    public static final EventType<ActiveQualityChangedEvent> ACTIVEQUALITYCHANGEDEVENT =
            new EventTypeImpl<>("activequalitychanged", ActiveQualityChangedEvent.FACTORY);
    /**
     * Typed on the abstract base, because TargetQualityChangedEvent.FACTORY builds its events
     * typed that way.
     */
    public static final EventType<AbstractTargetQualityChangedEvent<AudioQuality>> TARGETQUALITYCHANGEDEVENT =
            new EventTypeImpl<>("targetqualitychanged", TargetQualityChangedEvent.FACTORY);

    /**
     * Private, because the class only holds constants.
     */
    private AudioTrackEventTypes() {
    }
}
