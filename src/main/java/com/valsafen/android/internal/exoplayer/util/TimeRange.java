/*
 * Holds a start and an end as TimeUnit values, built from microseconds or from seconds. Ordering
 * looks only at the start, truncated to long. Equality and hashing use both ends and compare them
 * across time scales.
 */
package com.valsafen.android.internal.exoplayer.util;

/**
 * This class represents a time range between a start and an end time
 */
public class TimeRange implements Comparable<TimeRange> {

    private final TimeUnit startUs;
    private final TimeUnit endUs;

    protected TimeRange(TimeUnit startUs, TimeUnit endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public static TimeRange fromMicroSeconds(long startUs, long endUs) {
        return new TimeRange(new TimeUnit(startUs, TimeUnit.MICROSEC_TIMESCALE),
                new TimeUnit(endUs, TimeUnit.MICROSEC_TIMESCALE));
    }

    public static TimeRange fromSeconds(double start, double end) {
        return new TimeRange(new TimeUnit(start, 1), new TimeUnit(end, 1));
    }

    @Override
    public int compareTo(TimeRange other) {
        // Two ranges with the same start but different ends compare as 0 yet are not equal.
        if (getStartUsInLong() == other.getStartUsInLong()) {
            return 0;
        } else if (getStartUsInLong() < other.getStartUsInLong()) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TimeRange timeRange = (TimeRange) obj;
        // TimeUnit equality rescales before comparing, so fromSeconds(1, 2) equals
        // fromMicroSeconds(1000000, 2000000).
        return startUs.equals(timeRange.startUs) && endUs.equals(timeRange.endUs);
    }

    public long getDurationUs() {
        return getEndUsInLong() - getStartUsInLong();
    }

    public TimeUnit getEndUs() {
        return endUs;
    }

    public long getEndUsInLong() {
        // Truncates the stored time toward zero without rescaling, so the result is in whatever
        // scale the TimeUnit holds.
        return (long) endUs.time;
    }

    public TimeUnit getStartUs() {
        return startUs;
    }

    public long getStartUsInLong() {
        return (long) startUs.time;
    }

    @Override
    public int hashCode() {
        int result = startUs.hashCode();
        result = 31 * result + endUs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TimeRange{" +
                "startUs=" + startUs.time +
                ", endUs=" + endUs.time +
                '}';
    }
}
