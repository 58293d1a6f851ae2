/*
 * Shows the TTML cues of one text track in a SubtitleView by listening for that track's cue enter
 * and exit events. When the track's mode is SHOWING, handleTrackModeChange registers both event
 * processors with the track's event dispatcher; any other mode runs destroy, which blanks the
 * view, forgets all cues and unregisters the processors. An enter event converts the cue using the
 * view's current width, records it, and redraws the view from every recorded cue. An exit event
 * drops the cue and redraws in the same way. Cues that are not TextTrackTtmlCueImpl are ignored.
 */
package com.valsafen.android.internal.exoplayer.texttrack;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.valsafen.android.api.event.track.texttrack.EnterCueEvent;
import com.valsafen.android.api.event.track.texttrack.ExitCueEvent;
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackTtmlCueImpl;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeTextTrackRenderer extends TextTrackRenderer {
    private static final String TAG = NativeTextTrackRenderer.class.getSimpleName();
    private final SubtitleView textOutput;

    /**
     * Cues currently on screen, keyed by their source cue. The view is always redrawn from every
     * value, so overlapping cues stay visible together, and HashMap iteration gives them no fixed
     * order.
     */
    private Map<TextTrackTtmlCueImpl, Cue> renderedCues = new HashMap<>();

    public NativeTextTrackRenderer(TextTrackImpl textTrack, SubtitleView textOutput) {
        super(textTrack);
        this.textOutput = textOutput;
    }

    @Override
    public void destroy() {
        clearTextOutput();
        renderedCues.clear();
        removeProcessors();
    }

    @Override
    public void handleTrackModeChange() {
        // Only TTML tracks are drawn here; for other types a mode change does nothing and no
        // processors are ever attached.
        if (track.getType() != TextTrackType.TTML) {
            return;
        }

        if (track.getMode() == TextTrackMode.SHOWING) {
            attachProcessors();
        } else {
            // Any mode other than SHOWING clears the view and detaches the processors, so later
            // cue events no longer reach this renderer.
            destroy();
        }
    }

    /* Listeners for cue enters and exits */
    private final EventProcessor<EnterCueEvent> enterCueEventEventProcessor = new EventProcessor<EnterCueEvent>() {
        @Override
        public void handle(EnterCueEvent event, ExceptionPrintingJSONObject data) {
            final TextTrackTtmlCueImpl cue = getTtmlCue(event.getCue());
            if (cue == null) {
                return;
            }

            // A null result means the cue cannot be shown; the event is then dropped and the
            // screen is left unchanged.
            final Cue exoCue = cue.toExoCue(textOutput.getWidth());
            if (exoCue == null) {
                return;
            }

            renderedCues.put(cue, exoCue);
            // onCues replaces what the view shows rather than adding to it, so the full current
            // set is passed each time as a fresh list.
            textOutput.onCues(getRenderedExoCues());
        }
    };

    private final EventProcessor<ExitCueEvent> exitCueEventEventProcessor = new EventProcessor<ExitCueEvent>() {
        @Override
        public void handle(ExitCueEvent event, ExceptionPrintingJSONObject data) {
            final TextTrackTtmlCueImpl cue = getTtmlCue(event.getCue());
            if (cue == null) {
                return;
            }

            // Removing a cue that was never recorded changes nothing, but the view is still
            // redrawn with the remaining cues.
            renderedCues.remove(cue);
            textOutput.onCues(getRenderedExoCues());
        }
    };

    private void attachProcessors() {
        final PlayerEventDispatcher eventDispatcher = track.getPlayerEventDispatcher();

        eventDispatcher.addEventProcessor(track, TextTrackEventTypes.ENTERCUE, enterCueEventEventProcessor);
        eventDispatcher.addEventProcessor(track, TextTrackEventTypes.EXITCUE, exitCueEventEventProcessor);
    }

    private void removeProcessors() {
        final PlayerEventDispatcher eventDispatcher = track.getPlayerEventDispatcher();

        eventDispatcher.removeEventProcessor(track, TextTrackEventTypes.ENTERCUE, enterCueEventEventProcessor);
        eventDispatcher.removeEventProcessor(track, TextTrackEventTypes.EXITCUE, exitCueEventEventProcessor);
    }

    private void clearTextOutput() {
        this.textOutput.onCues(null);
    }

    private ArrayList<Cue> getRenderedExoCues() {
        return new ArrayList<>(renderedCues.values());
    }

    /**
     * The cast fails for other cue implementations, and null tells both handlers to skip the
     * event; a null cue also passes through as null.
     */
    private TextTrackTtmlCueImpl getTtmlCue(TextTrackCue cue) {
        try {
            return (TextTrackTtmlCueImpl)cue;
        } catch (ClassCastException ignored) {
            return null;
        }
    }
}
