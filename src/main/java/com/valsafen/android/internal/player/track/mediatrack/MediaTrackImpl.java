/*
 * Extends the base track with an enabled flag and quality state: the available qualities, the
 * active quality and the target qualities. The active and target values change only through two
 * event processors attached in attachEventProcessors, and the flag only through
 * setEnabledInternal. The public setters send JavaScript to the player and leave local state
 * unchanged. setTargetQualities resolves each requested quality against the available list before
 * sending the ids.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.TrackImpl;
import com.valsafen.android.internal.player.track.mediatrack.quality.QualityImpl;
import com.valsafen.android.internal.player.track.mediatrack.quality.list.QualityListImpl;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MediaTrackImpl<Q extends Quality>
        extends TrackImpl<MediaTrackImpl<Q>>
        implements MediaTrack<Q> {

    private boolean enabled;

    private Q activeQuality;

    private QualityListImpl<Q> qualities;

    /**
     * Ordered; its first item is what getTargetQuality returns.
     */
    private QualityList<Q> targetQualities;

    MediaTrackImpl(JavaScript javaScript, String jsObjectRef,
                   PlayerEventDispatcher playerEventDispatcher,
                   boolean enabled, String kind, String id, int uid,
                   String label, String language, Q activeQuality,
                   QualityListImpl<Q> qualities, QualityListImpl<Q> targetQualities) {
        super(javaScript, jsObjectRef, playerEventDispatcher, kind, id, uid, label, language);
        this.activeQuality = null;
        this.enabled = enabled;
        this.activeQuality = activeQuality;
        this.qualities = qualities;
        this.targetQualities = targetQualities;
        this.enabled = enabled;
    }

    private void processTargetQualityChange(QualityList<Q> qualities) {
        this.targetQualities = qualities;
    }

    @Override
    public void attachEventProcessors() {
        // Active-quality events replace activeQuality with the quality the event carries.
        playerEventDispatcher.addEventProcessor(this, getActiveQualityChangedEventType(),
                new EventProcessor<QualityChangedEvent<Q, ?>>() {
            @Override
            public void handle(QualityChangedEvent<Q, ?> event, ExceptionPrintingJSONObject json) {
                processActiveQualityChange(event.getQuality());
            }
        });
        // Target-quality events replace the whole target list instead of merging into it.
        playerEventDispatcher.addEventProcessor(this, getTargetQualityChangedEventType(),
                new EventProcessor<AbstractTargetQualityChangedEvent<Q>>() {
            @Override
            public void handle(AbstractTargetQualityChangedEvent<Q> event, ExceptionPrintingJSONObject json) {
                processTargetQualityChange(event.getQualities());
            }

        });
    }

    @Override
    public Q getActiveQuality() {
        return activeQuality;
    }

    protected abstract EventType<? extends QualityChangedEvent<Q, ?>> getActiveQualityChangedEventType();

    public Q getMatchingQuality(int friendlyId) {
        // Linear scan of the available qualities comparing getId with the given id; null when none
        // matches.
        for (Q quality : qualities) {
            if (quality.getId() == friendlyId) {
                return quality;
            }
        }
        return null;
    }

    @Override
    public QualityList<Q> getQualities() {
        return qualities;
    }

    @Override
    public QualityList<Q> getTargetQualities() {
        return targetQualities;
    }

    @Override
    public Q getTargetQuality() {
        // An empty target list gives null; a list holding qualities with ids 3 and 7 gives the one
        // with id 3.
        if (targetQualities.length() == 0) {
            return null;
        }
        return targetQualities.getItem(0);
    }

    protected abstract EventType<AbstractTargetQualityChangedEvent<Q>> getTargetQualityChangedEventType();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void processActiveQualityChange(Q activeQuality) {
        this.activeQuality = activeQuality;
    }

    @Override
    public void reset() {
        // Removes every listener the dispatcher holds for this track; the track list calls this
        // before dropping the track.
        playerEventDispatcher.removeAllEventListeners(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only sends the assignment to the player; isEnabled keeps its old value until
        // setEnabledInternal is called.
        executeJsWithFill(TRACK_REPLACE_STR + ".enabled = " + enabled);
    }

    public void setEnabledInternal(boolean enabled) {
        // Updates only the local flag; no JavaScript runs.
        this.enabled = enabled;
    }


    @Override
    public void setTargetQualities(List<Q> qualitiesWanted) {
        // Ids are collected in request order, so the JavaScript array keeps that order.
        List<Integer> qualityIds = new ArrayList<>(qualitiesWanted.size());
        for (Q quality : qualitiesWanted) {
            // Each requested quality is resolved through the available list, and the id sent comes
            // from the resolved entry.
            QualityImpl targetQuality = qualities.getMatchingQualityImpl(quality);
            if (targetQuality == null) {
                // The check runs for every quality before any JavaScript executes, so one unknown
                // quality means nothing is sent.
                throw new IllegalArgumentException("Given quality object is not in the list of available qualities");
            }
            qualityIds.add(targetQuality.getId());
        }
        // For example, ids 3 and 7 give "valsafenSdkUtils.setTargetQuality(<ref>,[3,7])", and an
        // empty list sends "[]".
        executeJsWithFill("valsafenSdkUtils.setTargetQuality(" + TRACK_REPLACE_STR + ",[" +
                          TextUtils.join(",", qualityIds) + "])");
    }

    @Override
    public void setTargetQuality(Q quality) {
        // A single quality is sent as a one-element array, so id 5 gives [5].
        setTargetQualities(Collections.singletonList(quality));
    }

    @Override
    public String toString() {
        // getThis supplies the concrete subclass name, and the base fields are appended after this
        // block.
        return this.getThis().getClass().getSimpleName() + "{"
               + "enabled=" + enabled
               + ", activeQuality=" + activeQuality
               + ", qualities=" + qualities
               + ", targetQuality=" + targetQualities
               + "}" + super.toString();
    }
}
