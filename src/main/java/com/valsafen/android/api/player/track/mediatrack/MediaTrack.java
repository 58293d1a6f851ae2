/*
 * Declares an audio or video track, typed by its quality kind Q, that adds an on/off switch to a
 * plain track. It also exposes the full quality list, the quality playing now, and a target that
 * callers can set as one quality or as a list.
 */
package com.valsafen.android.api.player.track.mediatrack;

import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;

import java.util.List;

/**
 * An audio or video track with its qualities.
 */
public interface MediaTrack<Q extends Quality> extends Track {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Q getActiveQuality();

    QualityList<Q> getQualities();

    QualityList<Q> getTargetQualities();

    Q getTargetQuality();

    void setTargetQualities(List<Q> qualities);

    void setTargetQuality(Q quality);
}
