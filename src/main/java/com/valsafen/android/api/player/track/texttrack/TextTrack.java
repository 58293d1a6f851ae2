/*
 * Declares a text track that adds its cue format, a mode callers can change, a load state, and
 * both its full and currently active cue lists.
 */
package com.valsafen.android.api.player.track.texttrack;

import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;

/**
 * A subtitle, caption or metadata track.
 */
public interface TextTrack extends Track {

    TextTrackType getType();

    TextTrackMode getMode();

    void setMode(TextTrackMode mode);

    TextTrackReadyState getReadyState();

    TextTrackCueList getCues();

    TextTrackCueList getActiveCues();
}
