/*
 * Holds the fixed identity of one player track (id, kind, label, language, uid) and the JavaScript
 * reference that names it. Listener registration goes to the shared PlayerEventDispatcher, keyed
 * by the concrete instance that getThis returns. executeJsWithFill runs JavaScript after putting
 * the track's reference in place of the placeholder. Equality and hashing rest only on the runtime
 * class and uid.
 */
package com.valsafen.android.internal.player.track;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.Resettable;
import com.valsafen.android.internal.util.JavaScript;

/**
 * TR is the concrete subclass type returned by getThis, which is passed to the dispatcher as the
 * event source.
 */
public abstract class TrackImpl<TR extends TrackImpl>
        implements Resettable, Track, InternalEventDispatcher<TrackEvent> {

    /**
     * JavaScript code dealing with tracks contains this string (case-sensitive);
     * this string will be replaced to refer to the track in JavaScript.
     */
    public static final String TRACK_REPLACE_STR = "-fill JS track here-";

    /**
     * Expression that names this track on the JavaScript side; it is spliced into code in place of
     * TRACK_REPLACE_STR.
     */
    private final String jsObjectRef;

    protected final PlayerEventDispatcher playerEventDispatcher;

    protected final JavaScript javaScript;

    private final String id;

    private final String kind;

    private final String label;

    private final String language;

    /**
     * Numeric identity used by equals, hashCode and the track list's lookups by uid.
     */
    private final int uid;

    protected TrackImpl(JavaScript javaScript, String jsObjectRef,
              PlayerEventDispatcher playerEventDispatcher,
              String kind, String id, int uid, String label,
              String language) {
        this.jsObjectRef = jsObjectRef;
        this.playerEventDispatcher = playerEventDispatcher;
        this.javaScript = javaScript;
        this.kind = kind;
        this.id = id;
        this.uid = uid;
        this.label = label;
        this.language = language;
    }

    @Override
    public <T extends TrackEvent> void addEventListener(EventType<T> type,
                                                        EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(getThis(), type, listener);
    }

    /**
     * Subclasses register their event processors here; the track list calls it when the track is
     * added.
     */
    public abstract void attachEventProcessors();

    public abstract TR getThis();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackImpl<?> track = (TrackImpl<?>) o;
        // Two tracks of the same class with uid 4 are equal even if their ids or labels differ, so
        // a list can find or remove a track through any instance with that uid.
        return uid == track.uid;
    }

    protected void executeJsWithFill(String jsCode) {
        // Every occurrence of the placeholder is replaced, so placeholder + ".enabled = true" runs
        // against this track's own reference.
        javaScript.execute(jsCode.replaceAll(TRACK_REPLACE_STR, getJsRef()));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getJsRef() {
        return jsObjectRef;
    }

    @Override
    public String getKind() {
        return kind;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal tracks share a uid and therefore a hash code.
        return uid;
    }

    @Override
    public <T extends TrackEvent> void removeEventListener(EventType<T> type,
                                                           EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(getThis(), type, listener);
    }

    @Override
    public String toString() {
        return "TrackImpl{" +
               ", kind='" + kind + '\'' +
               ", id='" + id + '\'' +
               ", uid=" + uid +
               ", label='" + label + '\'' +
               ", language='" + language + '\'' +
               '}';
    }
}
