/*
 * Keeps one renderer for each TTML text track of the player, and all of them draw into a single
 * SubtitleView placed in the parent view. enable builds renderers for the tracks present now,
 * subscribes to the track list's add, remove and change events, then adds the view. disable
 * removes the view and the subscriptions, then destroys the renderers. Renderers are stored by
 * track uid, and createTrackRenderer skips a uid it already has, so a track seen both in the
 * initial scan and through an add event still gets only one renderer. Change events are forwarded
 * to the matching renderer so it can attach or detach according to the track's mode.
 */
package com.valsafen.android.internal.exoplayer.texttrack;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.valsafen.android.api.event.track.texttrack.list.AddTrackEvent;
import com.valsafen.android.api.event.track.texttrack.list.RemoveTrackEvent;
import com.valsafen.android.api.event.track.texttrack.list.TextTrackListEventTypes;
import com.valsafen.android.api.event.track.texttrack.list.TrackListChangeEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackListImpl;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

public class TextTrackListRenderer {
    private final ViewGroup parentView;
    private final PlayerImpl webPlayer;
    private SubtitleView subtitleView;
    /**
     * Keyed by track uid. Only TTML tracks get an entry, so get returns null for every other
     * track.
     */
    private SparseArray<TextTrackRenderer> textTrackRenderers;

    public TextTrackListRenderer(PlayerImpl webPlayer, ViewGroup parentView) {
        this.webPlayer = webPlayer;
        this.parentView = parentView;
        // Created once and shared by every track renderer, so repeated enable and disable cycles
        // reuse the same view.
        this.subtitleView = new SubtitleView(parentView.getContext());
        this.textTrackRenderers = new SparseArray<>();
    }

    public void disable() {
        parentView.removeView(this.subtitleView);

        // Subscriptions go before the renderers are torn down, so that events arriving afterward
        // no longer create or notify renderers.
        removeListeners();

        for (TextTrack textTrack : webPlayer.getTextTracks()) {
            removeTrackRenderer(textTrack);
        }
    }

    /**
     * Tracks already in the list get renderers before the subscriptions exist, and the uid check
     * absorbs any repeat through a later add event. Calling enable twice without disable in
     * between would add the same view twice, which ViewGroup rejects with an exception.
     */
    public void enable() {
        for (TextTrack textTrack : webPlayer.getTextTracks()) {
            createTrackRenderer(textTrack);
        }

        attachProcessors();

        parentView.addView(this.subtitleView);
    }

    /* Listeners for track add, loss & modification */
    private EventProcessor<AddTrackEvent> addTrackEventProcessor = new EventProcessor<AddTrackEvent>() {
        @Override
        public void handle(AddTrackEvent event, ExceptionPrintingJSONObject data) {
            createTrackRenderer(event.getTrack());
        }
    };

    private EventProcessor<RemoveTrackEvent> removeTrackEventProcessor = new EventProcessor<RemoveTrackEvent>() {
        @Override
        public void handle(RemoveTrackEvent event, ExceptionPrintingJSONObject data) {
            removeTrackRenderer(event.getTrack());
        }
    };

    private EventProcessor<TrackListChangeEvent> trackListChangeEventProcessor = new EventProcessor<TrackListChangeEvent>() {
        @Override
        public void handle(TrackListChangeEvent event, ExceptionPrintingJSONObject data) {
            // Only TTML tracks have renderers, so a change event for any other track finds null
            // and is dropped.
            TextTrackRenderer trackRenderer = textTrackRenderers.get(event.getTrack().getUid());
            if (trackRenderer != null) {
                trackRenderer.handleTrackModeChange();
            }
        }
    };

    private void attachProcessors() {
        TextTrackListImpl textTrackList = webPlayer.getTextTracks();
        PlayerEventDispatcher eventDispatcher = textTrackList.getPlayerEventDispatcher();

        eventDispatcher.addEventProcessor(textTrackList, TextTrackListEventTypes.ADDTRACK, addTrackEventProcessor);
        eventDispatcher.addEventProcessor(textTrackList, TextTrackListEventTypes.REMOVETRACK, removeTrackEventProcessor);
        eventDispatcher.addEventProcessor(textTrackList, TextTrackListEventTypes.TRACKLISTCHANGE, trackListChangeEventProcessor);
    }

    private void removeListeners() {
        TextTrackListImpl textTrackList = webPlayer.getTextTracks();
        PlayerEventDispatcher eventDispatcher = textTrackList.getPlayerEventDispatcher();

        eventDispatcher.removeEventProcessor(textTrackList, TextTrackListEventTypes.ADDTRACK, addTrackEventProcessor);
        eventDispatcher.removeEventProcessor(textTrackList, TextTrackListEventTypes.REMOVETRACK, removeTrackEventProcessor);
        eventDispatcher.removeEventProcessor(textTrackList, TextTrackListEventTypes.TRACKLISTCHANGE, trackListChangeEventProcessor);
    }

    private void createTrackRenderer(TextTrack track) {
        final int textTrackUid = track.getUid();
        // A non-negative index means this uid already has a renderer.
        if (textTrackRenderers.indexOfKey(textTrackUid) >= 0) {
            return;
        }

        if (track.getType() == TextTrackType.TTML) {
            // The cast requires every TTML track in the list to be a TextTrackImpl.
            TextTrackRenderer trackRenderer = new NativeTextTrackRenderer((TextTrackImpl)track, subtitleView);
            // Applies the track's current mode at once, so a track that is already SHOWING starts
            // receiving cues without waiting for a change event.
            trackRenderer.handleTrackModeChange();

            textTrackRenderers.put(track.getUid(), trackRenderer);
        }
    }

    private void removeTrackRenderer(TextTrack track) {
        final int textTrackUid = track.getUid();
        final TextTrackRenderer trackRenderer = textTrackRenderers.get(textTrackUid);

        if (trackRenderer != null) {
            // The entry is dropped before destroy, so a change event arriving during teardown
            // finds no renderer.
            textTrackRenderers.remove(textTrackUid);
            trackRenderer.destroy();
        }
    }
}
