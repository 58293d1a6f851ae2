// Stand-in for ExoPlayer 2.6's Timeline: the periods of the media, with their durations.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;

        public Period set(Object id, Object uid, int windowIndex, long durationUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            return this;
        }
    }

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    };

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /**
     * ExoPlayer's Timeline has no such method, because there each window carries its own seekable
     * flag.
     */
    public abstract boolean isSeekable();

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }
}
