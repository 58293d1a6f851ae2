/*
 * A time value paired with a scale, where time divided by timeScale gives seconds: scale 1 holds
 * seconds and MICROSEC_TIMESCALE holds microseconds. Operations that mix scales convert to the
 * larger scale before combining. Every comparison helper goes through compareTo. For example,
 * adding (250000, 1000000) to (1.5, 1) gives 1.5 * 1000000 + 250000 = 1750000 at scale 1000000.
 */
package com.valsafen.android.internal.exoplayer.util;

import java.util.Objects;

public class TimeUnit implements Comparable<TimeUnit> {
    public static final long DEFAULT_TIMESCALE = 1;
    public static final long MICROSEC_TIMESCALE = 1000000;
    public final double time;
    public final double timeScale;

    public TimeUnit(double time, double timeScale) {
        this.time = time;
        this.timeScale = timeScale;
    }

    public TimeUnit add(TimeUnit other) {
        // The result keeps the larger of the two scales, so the finer precision is not lost.
        if (timeScale >= other.timeScale) {
            double newTime = time + other.rescale(timeScale).time;
            return new TimeUnit(newTime, timeScale);
        } else {
            double inverseNewTime = time * (other.timeScale / timeScale) + other.time;
            return new TimeUnit(inverseNewTime, other.timeScale);
        }
    }

    @Override
    public int compareTo(TimeUnit other) {
        // Both sides are compared in the larger scale: (2, 1) against (1500000, 1000000) compares
        // 2000000 with 1500000.
        if (timeScale > other.timeScale) {
            return Double.compare(time, other.rescale(timeScale).time);
        } else {
            return Double.compare(rescale(other.timeScale).time, other.time);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return compareTo((TimeUnit) obj) == 0;
    }

    public boolean greaterThan(TimeUnit other) {
        return other.lessThan(this);
    }

    public boolean greaterThanEqual(TimeUnit other) {
        return compareTo(other) >= 0;
    }

    @Override
    public int hashCode() {
        // Hashes the value in seconds, so (2, 1) and (2000000, 1000000) share a hash just as they
        // compare equal.
        int result = Objects.hash(time / timeScale);
        return result;
    }

    /**
     * With highEnd true, an equal time also counts as after.
     */
    public boolean isAfter(TimeUnit other, boolean highEnd) {
        return other.lessThanInclusive(this, highEnd);
    }

    public boolean isBefore(TimeUnit other, boolean lowEnd) {
        return lessThanInclusive(other, lowEnd);
    }

    public boolean lessThan(TimeUnit other) {
        return compareTo(other) < 0;
    }

    public boolean lessThanEqual(TimeUnit other) {
        return compareTo(other) <= 0;
    }

    public boolean lessThanInclusive(TimeUnit other, boolean inclusive) {
        return inclusive ? lessThanEqual(other) : lessThan(other);
    }

    public TimeUnit rescale(double newTimeScale) {
        // Multiplies by the ratio of scales: (3, 1) rescaled to 1000000 becomes 3000000.
        return new TimeUnit(
                time * (newTimeScale / timeScale),
                newTimeScale
        );
    }

    public TimeUnit subtract(TimeUnit other) {
        if (timeScale >= other.timeScale) {
            double newTime = time - other.rescale(timeScale).time;
            return new TimeUnit(newTime, timeScale);
        } else {
            double inverseNewTime = time * (other.timeScale / timeScale) - other.time;
            return new TimeUnit(inverseNewTime, other.timeScale);
        }
    }

    public TimeUnit times(int factor) {
        // Keeps the scale and multiplies only the stored time.
        return new TimeUnit(time * factor, timeScale);
    }
}
