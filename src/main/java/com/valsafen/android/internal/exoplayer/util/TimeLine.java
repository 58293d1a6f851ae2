package com.valsafen.android.internal.exoplayer.util;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>
 * The TimeLine class has an ordered set of time ranges with unique start times. Time ranges can be
 * inserted using the insert method, they can be fetched using the get method.
 * </p>
 */
public class TimeLine {

    /**
     * Keyed by start in microseconds. Inserting a range whose start is already present replaces
     * the old range.
     */
    private TreeMap<Long, TimeRange> timeRanges = new TreeMap<>();

    /**
     * Returns all the time ranges that are in the time line.
     *
     * @return The list of time ranges in the TimeLine.
     */
    public ArrayList<TimeRange> getTimeRangesList() {
        return new ArrayList<>(timeRanges.values());
    }

    /**
     * Clear all elements from the TimeLine.
     */
    public void clear() {
        timeRanges.clear();
    }

    /**
     * Returns the time range which contains the requested position
     *
     * @param positionUs Requested position
     * @return The time range which contains the requested position, or null if there is none.
     */
    public TimeRange get(long positionUs) {
        return get(positionUs, 0);
    }

    /**
     * Returns the time range which contains positionUs, or else the next time range if it starts
     * before positionUs + lookAheadUs.
     *
     * @param positionUs  Start of requested span
     * @param lookAheadUs Size of requested span
     * @return The matching time range, or null if there is none.
     */
    public TimeRange get(long positionUs, long lookAheadUs) {
        final Map.Entry<Long, TimeRange> entry = getContainingEntry(positionUs, lookAheadUs);
        return entry != null ? entry.getValue() : null;
    }

    public TimeRange getLastTimeRange() {
        // The time line must not be empty: lastEntry is null then, and getValue throws.
        return timeRanges.lastEntry().getValue();
    }

    /**
     * Walks in start order from the range starting at or before the removable start, and stops at
     * the first range ending past the removable end. Example: ranges [0,10), [10,20), [20,40) and
     * removable [5,25) give the ranges at 0 and 10. If no range starts at or before the removable
     * start, the result is empty.
     */
    public TreeMap<Long, TimeRange> getRemovableRange(TimeRange removableTimeRange) {
        final TreeMap<Long, TimeRange> removableTimeRanges = new TreeMap<>();
        Long minPositionUs = timeRanges.floorKey(removableTimeRange.getStartUsInLong());

        if (minPositionUs == null) {
            return removableTimeRanges;
        }
        for (Long startUs : timeRanges.navigableKeySet()) {
            if (startUs >= minPositionUs) {
                final TimeRange timeRange = timeRanges.get(startUs);
                if (timeRange.getEndUsInLong() <= removableTimeRange.getEndUsInLong()) {
                    removableTimeRanges.put(startUs, timeRange);
                } else {
                    break;
                }
            }
        }
        return removableTimeRanges;
    }

    /**
     * Returns the index of the provided timeRange
     *
     * @return Index of requested time range, or -1 if it is not in the TimeLine
     */
    public int indexOf(final TimeRange timeRange) {
        // Linear scan comparing start and end by value. The index is the position in start order.
        int index = 0;
        for (Map.Entry<Long, TimeRange> entry : timeRanges.entrySet()) {
            if (entry.getValue().equals(timeRange)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void insert(TimeRange timeRange) {
        timeRanges.put(timeRange.getStartUsInLong(), timeRange);
    }

    public TimeRange remove(Long startUs) {
        return timeRanges.remove(startUs);
    }

    private Map.Entry<Long, TimeRange> getContainingEntry(long startUs, long durationUs) {
        // The candidate is the range starting at or before startUs. Its start may be far earlier.
        final Map.Entry<Long, TimeRange> entry = timeRanges.floorEntry(startUs);

        long lookAheadTime = startUs + durationUs;

        // End is exclusive: a range ending exactly at startUs does not contain it.
        if (entry != null && entry.getValue().getEndUsInLong() > startUs) {
            return entry;
        }

        // Example: ranges [0,10 s) and [12 s,20 s), position 11 s. A 2 s look-ahead reaches 13 s
        // and returns the range at 12 s. A 1 s look-ahead reaches exactly 12 s and returns null,
        // because the comparison is strict.
        final Map.Entry<Long, TimeRange> ceilingEntry = timeRanges.ceilingEntry(startUs);
        // If ceilingEntry is within the lookAheadTime we need to add it to the result so we
        // can detect the overlap.
        // lookAheadTime > ceilingEntry.StartKey
        return ceilingEntry != null
                && new TimeUnit(lookAheadTime, 1E06).greaterThan(ceilingEntry.getValue().getStartUs())
                ? ceilingEntry
                : null;
    }
}
