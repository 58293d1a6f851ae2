package com.valsafen.android.internal.exoplayer.texttrack;

import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl;

/**
 * Draws the cues of one text track natively.
 */
public abstract class TextTrackRenderer {

    protected final TextTrackImpl track;

    protected TextTrackRenderer(TextTrackImpl track) {
        this.track = track;
    }

    /**
     * Starts or stops drawing after the track's mode changed.
     */
    public abstract void handleTrackModeChange();

    /**
     * Stops drawing for good.
     */
    public abstract void destroy();
}
