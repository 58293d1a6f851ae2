/*
 * Keeps an ordered list of tracks of one kind in step with the player through three event
 * processors registered at construction. Add, remove and list-change events go to handleAddTrack,
 * handleRemoveTrack and the subclass's handleTrackChange. A separate map from JavaScript reference
 * to track records the first track seen for each reference, so a later mirror of that object can
 * be found again. The map outlives removals and is emptied only by resetMirroringMap. Lookups by
 * uid and by index read the same list.
 */
package com.valsafen.android.internal.player.track;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.EventTypeRegistry;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TrackListImpl<T extends TrackImpl> implements InternalEventDispatcher<TrackListEvent> {

    private final PlayerEventDispatcher playerEventDispatcher;
    protected final ArrayList<T> trackList;
    /**
     * Keyed by JavaScript reference; entries stay here after their track leaves trackList.
     */
    private Map<String, T> mirroringMap;

    public TrackListImpl(PlayerEventDispatcher playerEventDispatcher) {
        this.trackList = new ArrayList<>();
        this.mirroringMap = new HashMap<>();
        this.playerEventDispatcher = playerEventDispatcher;
        // Runs during construction, so subclass overrides of the event-type getters are called
        // before a subclass constructor body and must not depend on subclass fields.
        attachEventProcessors();
    }

    /**
     * Linear scan that returns the first track with the uid, or null when none matches or the list
     * is empty.
     */
    private T getMatchingTrack(List<T> list, int uid) {
        for (T track : list) {
            if (track.getUid() == uid) {
                return track;
            }
        }
        return null;
    }

    @Override
    public <TL extends TrackListEvent> void addEventListener(EventType<TL> type, EventListener<? super TL> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    protected void attachEventProcessors() {
        playerEventDispatcher.addEventProcessor(this, getAddTrackEventType(), new EventProcessor<TrackListEvent<?, T>>() {
            @Override
            public void handle(TrackListEvent<?, T> event, ExceptionPrintingJSONObject json) {
                handleAddTrack(event.getTrack());
            }
        });

        playerEventDispatcher.addEventProcessor(this, getRemoveTrackEventType(), new EventProcessor<TrackListEvent<?, T>>() {
            @Override
            public void handle(TrackListEvent<?, T> event, ExceptionPrintingJSONObject json) {
                handleRemoveTrack(event.getTrack());
            }
        });

        playerEventDispatcher.addEventProcessor(this, getTrackListChangeEventType(), new EventProcessor<TrackListEvent<?, T>>() {
            @Override
            public void handle(TrackListEvent<?, T> event, ExceptionPrintingJSONObject json) {
                handleTrackChange(event.getTrack(), json);
            }
        });
    }

    public abstract <TL extends TrackListEvent<?, T>> EventType<TL> getAddTrackEventType();

    public abstract EventTypeRegistry<TrackEvent, T> getEventTypesRegistry();

    public T getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to length() - 1.
        return trackList.get(index);
    }

    public abstract EventTypeRegistry<TrackListEvent, TrackListImpl<T>> getListEventTypesRegistry();

    public T getMatchingTrack(int uid) {
        return getMatchingTrack(trackList, uid);
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    public T getPreviouslyMirroredObject(String jsObjectRef) {
        return mirroringMap.get(jsObjectRef);
    }

    public abstract <TL extends TrackListEvent<?, T>> EventType<TL> getRemoveTrackEventType();

    public abstract <TL extends TrackListEvent<?, T>> EventType<TL> getTrackListChangeEventType();

    public void handleAddTrack(T track) {
        // The track is appended even if an equal track is already present, so a repeated add event
        // leaves a duplicate.
        trackList.add(track);
        // Only the first track mirrored for a reference is kept; a later track with the same
        // reference does not replace it.
        if (getPreviouslyMirroredObject(track.getJsRef()) == null) {
            putMirrorObject(track.getJsRef(), track);
        }
        // Each added track registers its own processors only at this point, not when it is
        // constructed.
        track.attachEventProcessors();
    }

    public boolean handleRemoveTrack(T track) {
        if (track == null) {
            // A null track is ignored and reported as not removed.
            return false;
        }
        // Reset runs before removal, so the track's listeners are cleared even if it is not in the
        // list. remove then matches by equals, that is class and uid, and drops only the first
        // match.
        track.reset();
        return trackList.remove(track);
    }

    public abstract void handleTrackChange(T track, ExceptionPrintingJSONObject json);

    public abstract Iterator<? super T> iterator();

    public int length() {
        return trackList.size();
    }

    public void putMirrorObject(String jsObjectRef, T mirrorObject) {
        mirroringMap.put(jsObjectRef, mirrorObject);
    }

    @Override
    public <TL extends TrackListEvent> void removeEventListener(EventType<TL> type, EventListener<? super TL> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    public void resetMirroringMap() {
        mirroringMap.clear();
    }

    @Override
    public String toString() {
        return "TrackListImpl{trackList=" + trackList +
               ", playerEventDispatcher=" + playerEventDispatcher +
               '}';
    }
}
