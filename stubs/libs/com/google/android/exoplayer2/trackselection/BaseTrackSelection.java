// Stand-in for ExoPlayer 2.6's BaseTrackSelection: a selection of given tracks of one group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public abstract class BaseTrackSelection implements TrackSelection {

    protected final TrackGroup group;
    protected final int length;
    protected final int[] tracks;
    private final Format[] formats;

    public BaseTrackSelection(TrackGroup group, int... tracks) {
        if (tracks.length == 0) {
            throw new IllegalStateException("A selection needs at least one track");
        }
        this.group = group;
        this.length = tracks.length;
        // Tracks keep the given order here; the library's selection sorts them by falling bitrate,
        // so index 0 is its highest-bitrate track.
        this.tracks = tracks.clone();
        this.formats = new Format[length];
        for (int i = 0; i < length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    @Override
    public final Format getSelectedFormat() {
        return formats[getSelectedIndex()];
    }
}
