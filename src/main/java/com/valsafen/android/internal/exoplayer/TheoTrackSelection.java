/*
 * A fixed, non-adaptive selection over one track group whose chosen index is set at construction
 * and changed only by setSelectedFormat; updateSelectedTrack leaves it as is. Equality and hashing
 * use object identity, so two selections of the same group and index still differ.
 */
package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.valsafen.android.internal.exoplayer.util.ExoUtils;

public class TheoTrackSelection extends BaseTrackSelection {

    private int selectedIndex;

    TheoTrackSelection(TrackGroup trackGroup, int initFormatIndex) {
        super(trackGroup, ExoUtils.groupToTracksArray(trackGroup));
        selectedIndex = initFormatIndex;
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int getSelectionReason() {
        return C.SELECTION_REASON_UNKNOWN;
    }

    public int hashCode() {
        return System.identityHashCode(this);
    }

    void setSelectedFormat(Format format) {
        // The index found for the given format in this group replaces the current one.
        selectedIndex = ExoUtils.findFormatIndexOf(group, format);
    }

    @Override
    public void updateSelectedTrack(long l, long l2, long l3) {

    }
}
