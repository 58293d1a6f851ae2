// Stand-in for ExoPlayer 2.6's TrackGroup: formats of one track that the player can switch between.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

public final class TrackGroup {

    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        if (formats.length == 0) {
            throw new IllegalStateException("A track group needs at least one format");
        }
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            if (format == formats[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroup other = (TrackGroup) obj;
        return length == other.length && Arrays.equals(formats, other.formats);
    }

    @Override
    public int hashCode() {
        return 527 + Arrays.hashCode(formats);
    }
}
