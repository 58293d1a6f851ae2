/*
 * Names the video track's two event types. They use the same names as the audio track's types but
 * this package's event classes and factories.
 */
package com.valsafen.android.api.event.track.mediatrack.video;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventTypeImpl;

/**
 * The event types of a video track.
 */
public class VideoTrackEventTypes {

    public static final EventType<ActiveQualityChangedEvent> ACTIVEQUALITYCHANGEDEVENT =
            new EventTypeImpl<>("activequalitychanged", ActiveQualityChangedEvent.FACTORY);
    /**
     * Typed on the abstract base with VideoQuality, so it fits a factory whose events are typed on
     * that base.
     */
    public static final EventType<AbstractTargetQualityChangedEvent<VideoQuality>> TARGETQUALITYCHANGEDEVENT =
            new EventTypeImpl<>("targetqualitychanged", TargetQualityChangedEvent.FACTORY);

    private VideoTrackEventTypes() {
    }
}
