/*
 * Audio form of MediaTrackImpl: the superclass holds all state and behaviour, and this class
 * supplies only the audio event types for active and target quality changes and itself through
 * getThis. Instances come from AudioTrackFactory, which reuses an existing mirror for the same
 * script object.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.AudioTrackEventTypes;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.mediatrack.quality.list.QualityListImpl;
import com.valsafen.android.internal.util.JavaScript;

/**
 * Audio track mirrored from the player.
 */
public class AudioTrackImpl extends MediaTrackImpl<AudioQuality> {

    /**
     * Package-private, so tracks are made through AudioTrackFactory; every argument is passed
     * unchanged to the superclass.
     */
    AudioTrackImpl(JavaScript javaScript, String jsObjectRef, PlayerEventDispatcher playerEventDispatcher,
            boolean enabled, String kind, String id, int uid, String label, String language,
            AudioQuality activeQuality, QualityListImpl<AudioQuality> qualities,
            QualityListImpl<AudioQuality> targetQualities) {
        super(javaScript, jsObjectRef, playerEventDispatcher, enabled, kind, id, uid, label, language, activeQuality,
                qualities, targetQualities);
    }

    /**
     * Event type the superclass uses when the active audio quality changes.
     */
    @Override
    protected EventType<? extends QualityChangedEvent<AudioQuality, ?>> getActiveQualityChangedEventType() {
        return AudioTrackEventTypes.ACTIVEQUALITYCHANGEDEVENT;
    }

    /**
     * Event type the superclass uses when the target audio qualities change.
     */
    @Override
    protected EventType<AbstractTargetQualityChangedEvent<AudioQuality>> getTargetQualityChangedEventType() {
        return AudioTrackEventTypes.TARGETQUALITYCHANGEDEVENT;
    }

    /**
     * Returns this instance typed as the generic base.
     */
    @Override
    public MediaTrackImpl<AudioQuality> getThis() {
        return this;
    }
}
