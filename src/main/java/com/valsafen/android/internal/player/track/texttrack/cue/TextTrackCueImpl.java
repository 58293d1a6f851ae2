/*
 * Holds one text-track cue on the Java side: its id, start and end times and JSON content, plus a
 * reference string and the dispatcher through which listeners are registered. Listener add and
 * remove calls pass this cue as the target to the shared PlayerEventDispatcher, and reset drops
 * every listener registered for it. Equality and hashing use the id, the times and the text of the
 * content, but not the dispatcher or the reference, so cues built from the same data compare
 * equal.
 */
package com.valsafen.android.internal.player.track.texttrack.cue;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEvent;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.Resettable;

import java.util.Objects;

import org.json.JSONObject;

public class TextTrackCueImpl implements TextTrackCue, InternalEventDispatcher<TextTrackCueEvent>, Resettable {

    /**
     * Null for cues built by createTextTrackCueDummy, which passes null for both the dispatcher
     * and the reference.
     */
    private final PlayerEventDispatcher playerEventDispatcher;
    /**
     * Returned by getJsRef; the factory fills it with the reference it receives for the owning
     * text track, not a reference to this cue.
     */
    private final String jsObjectRef;

    private String id;
    private double startTime;
    private double endTime;
    private JSONObject content;

    /**
     * Get the PlayerEventDispatcher that is used by this InternalEventDispatcher.
     *
     * @return The PlayerEventDispatcher that is used by this InternalEventDispatcher.
     */
    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    /**
     * Constructor for a TextTrackCue Java counterpart.
     *
     * @param playerEventDispatcher A player event dispatcher
     * @param jsObjectRef The jsObjectRef this Java counterpart
     * @param id The id
     * @param startTime The startTime
     * @param endTime The endTime
     * @param content The content
     */
    TextTrackCueImpl(PlayerEventDispatcher playerEventDispatcher,
                     String jsObjectRef,
                     String id,
                     double startTime,
                     double endTime,
                     JSONObject content) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.jsObjectRef = jsObjectRef;

        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
    }

    @Override
    public <T extends TextTrackCueEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // The dispatcher keys the listener by this cue instance, so removeEventListener and reset
        // must be called on the same object to undo it.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof keeps a plain cue from equalling a
        // TTML cue built from the same data.
        if (o == null || getClass() != o.getClass()) return false;
        TextTrackCueImpl that = (TextTrackCueImpl) o;
        // Content is compared by its JSON text. Two null contents are equal, and a null on one
        // side only is unequal. For example, cues with id "a", times 1.0 to 2.5 and the same
        // content text are equal even when their references differ.
        return that.startTime == this.startTime
                && that.endTime == this.endTime
                && that.getId().equals(this.getId())
                && ((this.content == null && that.content == null)
                || (that.content != null && (that.content.toString().equals(this.content != null ? this.content.toString() : null))));
    }

    @Override
    public JSONObject getContent() {
        return content;
    }

    @Override
    public double getEndTime() {
        return endTime;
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
    public double getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with content hashed by its text, so equal cues hash
        // alike.
        return Objects.hash(id, startTime, endTime, content.toString());
    }

    @Override
    public <T extends TextTrackCueEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public void reset() {
        // Only listeners are removed; id, times and content stay as they were.
        playerEventDispatcher.removeAllEventListeners(this);
    }

    @Override
    public String toString() {
        return "TextTrackCueImpl{" +
                "id='" + id + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", content=" + content +
                '}';
    }
}
