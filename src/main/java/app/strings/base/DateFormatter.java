package app.strings.base;

import android.content.Context;

import app.logging.AppLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Provides a set of standard date formats for date, time and day name.
 */
public final class DateFormatter {
    // Date format from the device settings
    public final DateFormat dateFormat;

    // Medium date format from the device settings
    private final DateFormat mediumDateFormat;

    // Time format, 24-hour or 12-hour as set on the device
    public final DateFormat timeFormat;

    // Full day name format, SimpleDateFormat("EEEE")
    public final DateFormat dayNameFormat;

    // Short day name format, SimpleDateFormat("EEE")
    private final DateFormat shortDayFormat;

    /**
     * Formats are read from device settings once, so later changes to the settings are not seen by
     * this instance.
     */
    public DateFormatter(Context context) {
        this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
        this.mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        boolean is24h = android.text.format.DateFormat.is24HourFormat(context);
        // 15:05 shows as "15:05" in 24-hour mode and "3:05PM" otherwise.
        this.timeFormat = new SimpleDateFormat(is24h? "HH:mm" : "h:mma");
        this.dayNameFormat = new SimpleDateFormat("EEEE");
        this.shortDayFormat = new SimpleDateFormat("EEE");
    }
    
    /**
     * Parses a date/time string. The date/time formatted according to "yyyy-MM-dd'T'HH:mm:ss'Z'". The
     * given timezone is used if non-empty, otherwise the current timezone is used by default.
     * 
     * @param dateStr Datetime string.
     * @param TimeZoneName TimeZone string, which can be empty if not available.
     * @return A Date object, or null if the string could not be parsed.
     */
    public static Date parseDateTime(String dateStr, String TimeZoneName) {
        try {
            // 'Z' is quoted, so it is matched as a literal letter and not read as an offset. The
            // zone comes from TimeZoneName or the default zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // A null name throws. An unknown ID makes getTimeZone return GMT.
            if (TimeZoneName.length() > 0)
                dateFormat.setTimeZone(TimeZone.getTimeZone(TimeZoneName));
            return dateFormat.parse(dateStr);
        } catch (ParseException e) {
            AppLog.errorWithCause("Caught exception parsing date/time '" + dateStr + "'", e);
            // Parse failures are logged and turned into null.
            return null;
        }
    }    

}
