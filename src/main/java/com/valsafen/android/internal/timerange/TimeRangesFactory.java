/*
 * Converts a JSON array of range objects into a TimeRangesImpl, with one TimeRangeImpl per element
 * in array order. An empty array gives empty ranges.
 */
package com.valsafen.android.internal.timerange;

import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds time ranges from their JSON: an array of {start, end} objects, in seconds.
 */
public class TimeRangesFactory {

    private TimeRangesFactory() {
    }

    public static TimeRangesImpl createTimeRanges(JSONArray ranges) {
        List<TimeRangeImpl> timeRanges = new ArrayList<>();
        for (int i = 0; i < ranges.length(); i++) {
            ExceptionPrintingJSONObject range;
            try {
                range = new ExceptionPrintingJSONObject(ranges.getJSONObject(i));
            } catch (JSONException e) {
                // A non-object element stops the whole conversion with its index in the message,
                // e.g. "Time range 2 is not an object". A missing start or end fails through
                // getDouble instead.
                throw new IllegalArgumentException("Time range " + i + " is not an object", e);
            }
            timeRanges.add(new TimeRangeImpl(range.getDouble("start"), range.getDouble("end")));
        }
        return new TimeRangesImpl(timeRanges);
    }
}
