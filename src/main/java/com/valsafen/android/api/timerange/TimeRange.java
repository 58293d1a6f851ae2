package com.valsafen.android.api.timerange;

/**
 * A span of media time, in seconds.
 */
public interface TimeRange {

    double getStart();

    double getEnd();
}
