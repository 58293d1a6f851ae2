// Stand-in for ExoPlayer 2.6's MediaSource: provides the timeline and the periods of the media.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;

public interface MediaSource {

    interface Listener {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest);
    }

    /**
     * ExoPlayer's MediaPeriodId also carries ad group and ad indices, while this stub holds only
     * the period index.
     */
    final class MediaPeriodId {
        public final int periodIndex;

        public MediaPeriodId(int periodIndex) {
            this.periodIndex = periodIndex;
        }
    }

    void prepareSource(ExoPlayer player, boolean isTopLevelSource, Listener listener);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource();
}
