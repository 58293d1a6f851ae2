/*
 * Video form of MediaTrackImpl: the superclass holds all state and behaviour, and this class
 * supplies only the video event types for active and target quality changes and itself through
 * getThis. Instances come from VideoTrackFactory, which reuses an existing mirror for the same
 * script object.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.video.VideoTrackEventTypes;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.mediatrack.quality.list.QualityListImpl;
import com.valsafen.android.internal.util.JavaScript;

/**
 * Video track mirrored from the player.
 */
public class VideoTrackImpl extends MediaTrackImpl<VideoQuality> {

    /**
     * Package-private, so tracks are made through VideoTrackFactory; every argument is passed
     * unchanged to the superclass.
     */
    VideoTrackImpl(JavaScript javaScript, String jsObjectRef, PlayerEventDispatcher playerEventDispatcher,
            boolean enabled, String kind, String id, int uid, String label, String language,
            VideoQuality activeQuality, QualityListImpl<VideoQuality> qualities,
            QualityListImpl<VideoQuality> targetQualities) {
        super(javaScript, jsObjectRef, playerEventDispatcher, enabled, kind, id, uid, label, language, activeQuality,
                qualities, targetQualities);
    }

    /**
     * Event type the superclass uses when the active video quality changes.
     */
    @Override
    protected EventType<? extends QualityChangedEvent<VideoQuality, ?>> getActiveQualityChangedEventType() {
        return VideoTrackEventTypes.ACTIVEQUALITYCHANGEDEVENT;
    }

    /**
     * Event type the superclass uses when the target video qualities change.
     */
    @Override
    protected EventType<AbstractTargetQualityChangedEvent<VideoQuality>> getTargetQualityChangedEventType() {
        return VideoTrackEventTypes.TARGETQUALITYCHANGEDEVENT;
    }

    /**
     * Returns this instance typed as the generic base.
     */
    @Override
    public MediaTrackImpl<VideoQuality> getThis() {
        return this;
    }
}
