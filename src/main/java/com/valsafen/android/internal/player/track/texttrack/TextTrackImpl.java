/*
 * Mirrors one text track of the player and keeps two cue lists, all cues and the active ones, in
 * step with cue events from the dispatcher. attachEventProcessors registers three processors on
 * this track: added cues go into cues, entered cues go into activeCues, and exited cues leave
 * activeCues. The mode and readyState fields change only through the constructor, setModeInternal
 * and setReadyState; setMode itself only runs script. reset drops this track's listeners and
 * clears both lists.
 */
package com.valsafen.android.internal.player.track.texttrack;

import com.valsafen.android.api.event.track.texttrack.AddCueEvent;
import com.valsafen.android.api.event.track.texttrack.EnterCueEvent;
import com.valsafen.android.api.event.track.texttrack.ExitCueEvent;
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.TrackImpl;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.player.track.texttrack.cue.list.TextTrackCueListImpl;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;

/**
 * A text track mirrored from the player. Its cues and active cues follow the addcue, entercue and
 * exitcue events; setMode sends the mode to the player, and the mode changes here when the player
 * reports it.
 */
public class TextTrackImpl extends TrackImpl<TextTrackImpl> implements TextTrack {

    private final TextTrackType type;
    /**
     * Both lists are final, and reset calls their own reset rather than replacing them. The
     * objects handed out by getCues and getActiveCues therefore stay the same instances.
     */
    private final TextTrackCueListImpl cues = new TextTrackCueListImpl(new ArrayList<TextTrackCueImpl>());
    private final TextTrackCueListImpl activeCues = new TextTrackCueListImpl(new ArrayList<TextTrackCueImpl>());
    private TextTrackMode mode;
    private TextTrackReadyState readyState;

    TextTrackImpl(JavaScript javaScript, String jsObjectRef, PlayerEventDispatcher playerEventDispatcher,
            String kind, String id, int uid, String label, String language, TextTrackType type,
            TextTrackMode mode, TextTrackReadyState readyState) {
        super(javaScript, jsObjectRef, playerEventDispatcher, kind, id, uid, label, language);
        this.type = type;
        this.mode = mode;
        this.readyState = readyState;
    }

    @Override
    public void attachEventProcessors() {
        // The casts require the dispatched cues to be TextTrackCueImpl instances. An entering cue
        // is added to activeCues without touching cues, so the two lists fill independently.
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.ADDCUE, new EventProcessor<AddCueEvent>() {
            @Override
            public void handle(AddCueEvent event, ExceptionPrintingJSONObject json) {
                cues.addCue((TextTrackCueImpl) event.getCue());
            }
        });
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.ENTERCUE, new EventProcessor<EnterCueEvent>() {
            @Override
            public void handle(EnterCueEvent event, ExceptionPrintingJSONObject json) {
                activeCues.addCue((TextTrackCueImpl) event.getCue());
            }
        });
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.EXITCUE, new EventProcessor<ExitCueEvent>() {
            @Override
            public void handle(ExitCueEvent event, ExceptionPrintingJSONObject json) {
                activeCues.removeCue(event.getCue());
            }
        });
    }

    @Override
    public TextTrackImpl getThis() {
        return this;
    }

    @Override
    public TextTrackType getType() {
        return type;
    }

    @Override
    public TextTrackMode getMode() {
        return mode;
    }

    /**
     * Sends the mode to the player; getMode changes when the player reports the change.
     */
    @Override
    public void setMode(TextTrackMode mode) {
        // Builds a script assignment of the mode's string form onto the track and leaves the local
        // field alone. getMode keeps the old value until setModeInternal is called.
        executeJsWithFill(TRACK_REPLACE_STR + ".mode = '" + mode.getMode() + "'");
    }

    public void setModeInternal(TextTrackMode mode) {
        this.mode = mode;
    }

    @Override
    public TextTrackReadyState getReadyState() {
        return readyState;
    }

    public void setReadyState(TextTrackReadyState readyState) {
        this.readyState = readyState;
    }

    @Override
    public TextTrackCueList getCues() {
        return cues;
    }

    @Override
    public TextTrackCueList getActiveCues() {
        return activeCues;
    }

    @Override
    public void reset() {
        // Asks the dispatcher to drop every listener it holds for this track, then resets both cue
        // lists in place. Cue events are followed again only after attachEventProcessors runs once
        // more.
        playerEventDispatcher.removeAllEventListeners(this);
        cues.reset();
        activeCues.reset();
    }

    @Override
    public String toString() {
        // Appends the superclass's text after the closing brace, so this track's own fields come
        // first.
        return "TextTrackImpl{type=" + type + ", mode=" + mode + ", readyState=" + readyState + "}" + super.toString();
    }
}
