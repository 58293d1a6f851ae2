// Stand-in for ExoPlayer 2.6's SinglePeriodTimeline: a timeline of one period.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {

    private static final Object ID = new Object();

    private final long periodDurationUs;
    private final boolean isSeekable;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable) {
        this.periodDurationUs = durationUs;
        this.isSeekable = isSeekable;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        if (periodIndex != 0) {
            throw new IndexOutOfBoundsException();
        }
        Object id = setIds ? ID : null;
        return period.set(id, id, 0, periodDurationUs);
    }

    @Override
    public boolean isSeekable() {
        return isSeekable;
    }
}
