/*
 * Helpers that find a format's index inside a TrackGroup, pick a TrackWrapper by track type, and
 * list every track index of a group. The two lookups signal a miss by throwing Error, apart from
 * the variant of findTrackWrapperWith that is asked to return null.
 */
package com.valsafen.android.internal.exoplayer.util;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.valsafen.android.internal.exoplayer.TrackWrapper;

import java.util.List;

public class ExoUtils {
    /**
     * Matching uses Format.equals, and the index of the first match is returned. A format not in
     * the group throws Error, so callers must pass a format taken from this group.
     */
    static public int findFormatIndexOf(TrackGroup group, Format fmt) {
        for (int index = 0; index < group.length; index++) {
            final Format i = group.getFormat(index);
            if (fmt.equals(i)) {
                return index;
            }
        }

        throw new Error("TrackWrapper: unsupported format");
    }

    static public TrackWrapper findTrackWrapperWith(List<TrackWrapper> variants, int type) {
        return findTrackWrapperWith(variants, type, true);
    }

    /**
     * The first wrapper in list order with the requested type wins.
     */
    static public TrackWrapper findTrackWrapperWith(List<TrackWrapper> variants, int type, boolean throwIfNotFound) {
        for (TrackWrapper trackWrapper : variants) {
            if (trackWrapper.getTrackType() == type) {
                return trackWrapper;
            }
        }
        if(throwIfNotFound) {
            throw new Error("TrackWrappers: unsupported trackGroup");
        } else {
            return null;
        }
    }

    /**
     * Selects every track, for example a group of length 3 gives {0, 1, 2}.
     */
    static public int[] groupToTracksArray(TrackGroup trackGroup) {
        final int[] tracks = new int[trackGroup.length];
        for (int i = 0; i < trackGroup.length; i++) {
            tracks[i] = i;
        }
        return tracks;
    }
}
