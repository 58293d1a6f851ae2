package com.valsafen.android.internal.util;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as they travel in event JSON (ISO 8601 in UTC, as JavaScript's Date.toISOString writes
 * them) and in scripts.
 */
public class DateUtil {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";

    private DateUtil() {
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String createDateString(Date date) {
        return isoFormat().format(date);
    }

    /**
     * Reads the event's "date"; an event without a readable date is dated now.
     */
    public static Date extractEventDate(JSONObject eventJson) {
        String date = eventJson == null ? null : eventJson.optString("date", null);
        if (date != null) {
            try {
                return isoFormat().parse(date);
            } catch (ParseException e) {
                // Falls through to now.
            }
        }
        return new Date();
    }

    /**
     * Parses "yyyy-MM-dd" (a longer string is read from its start); null when it does not parse.
     */
    public static Calendar parseSimpleDateStringToCalendar(String date) {
        try {
            Date parsed = new SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.ROOT).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return a JavaScript expression that builds the same date.
     */
    public static String stringifyDate(Date date) {
        return "new Date(" + date.getTime() + ")";
    }
}
