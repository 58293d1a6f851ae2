// Stand-in for ExoPlayer 2.6's MediaPeriod (with the release() that the player SDK's period overrides).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

    interface Callback extends SequenceableLoader.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    /**
     * ExoPlayer's MediaPeriod has no release(), and its periods are freed through
     * MediaSource.releasePeriod.
     */
    void release();
}
