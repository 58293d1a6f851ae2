/*
 * Holds a media track's qualities in a private copy made at construction, so later changes to the
 * caller's list do not show here. Iteration runs over a further copy, so removing through the
 * iterator leaves this list unchanged.
 */
package com.valsafen.android.internal.player.track.mediatrack.quality.list;

import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.player.track.mediatrack.quality.QualityImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The qualities of a media track, in the order given.
 */
public class QualityListImpl<Q extends Quality> implements QualityList<Q> {

    private final List<Q> qualities;

    public QualityListImpl(List<Q> qualities) {
        this.qualities = new ArrayList<>(qualities);
    }

    @Override
    public Q getItem(int index) {
        return qualities.get(index);
    }

    @Override
    public int length() {
        return qualities.size();
    }

    /**
     * @return this list's quality with the same id as the given one, or null.
     */
    public QualityImpl getMatchingQualityImpl(Quality quality) {
        for (Q candidate : qualities) {
            // Matches by id and also requires the stored item to be a QualityImpl. The first match
            // in list order wins, and an item of another implementation with the same id is
            // skipped.
            if (candidate.getId() == quality.getId() && candidate instanceof QualityImpl) {
                return (QualityImpl) candidate;
            }
        }
        return null;
    }

    @Override
    public Iterator<Q> iterator() {
        return new ArrayList<>(qualities).iterator();
    }

    @Override
    public String toString() {
        return qualities.toString();
    }
}
