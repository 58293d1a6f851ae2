package com.valsafen.android.api.timerange;

/**
 * Spans of media time, in seconds, in order.
 */
public interface TimeRanges extends Iterable<TimeRange> {

    int length();

    double getStart(int index);

    double getEnd(int index);
}
