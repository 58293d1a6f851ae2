/*
 * Indexed, read-only view over a list of ranges: the index getters read straight from the stored
 * list, and iteration walks a snapshot of it. The list is kept as passed in, not copied, so later
 * changes the caller makes to it show through.
 */
package com.valsafen.android.internal.timerange;

import com.valsafen.android.api.timerange.TimeRange;
import com.valsafen.android.api.timerange.TimeRanges;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeRangesImpl implements TimeRanges {

    private final List<TimeRangeImpl> timeRanges;

    public TimeRangesImpl(List<TimeRangeImpl> timeRanges) {
        this.timeRanges = normalise(timeRanges);
    }

    private List<TimeRangeImpl> normalise(List<TimeRangeImpl> timeRanges) {
        return timeRanges;
    }

    @Override
    public double getEnd(int index) {
        // An index outside 0 to length()-1 throws from List.get.
        return timeRanges.get(index).getEnd();
    }

    @Override
    public double getStart(int index) {
        return timeRanges.get(index).getStart();
    }

    @Override
    public Iterator<TimeRange> iterator() {
        // Iterate over a copy so the backing list can't be altered through the iterator.
        ArrayList<TimeRange> newArrayList = new ArrayList<>(timeRanges);
        return newArrayList.iterator();
    }

    @Override
    public int length() {
        return timeRanges.size();
    }

}
