/*
 * Immutable pair of start and end times behind the TimeRange interface, with value equality over
 * both doubles and a hash that agrees with it. The constructor stores the values as given, with no
 * ordering or range checks.
 */
package com.valsafen.android.internal.timerange;

import com.valsafen.android.api.timerange.TimeRange;

public class TimeRangeImpl implements TimeRange {

    private final double start;
    private final double end;

    public TimeRangeImpl(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public double getEnd() {
        return end;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }

        TimeRangeImpl other = (TimeRangeImpl) o;

        // Compares with ==, so 0.0 and -0.0 count as equal, while a NaN bound makes a range
        // unequal even to a copy of itself.
        return other.start == start &&
                other.end == end;
    }

    @Override
    public int hashCode() {
        return 31 * hashOf(start) + hashOf(end);
    }

    private static int hashOf(double d) {
        // Folds -0.0 into 0.0 because == treats them as equal; without this, ranges at 0.0 and at
        // -0.0 would be equal yet hash differently.
        long bits = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "TimeRangeImpl{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }

}
