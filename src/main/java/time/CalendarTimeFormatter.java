/*
 * Formats times for display. formatTime gives the clock time. formatRelativeTime names a day
 * relative to a reference day as yesterday, today, tomorrow, a weekday name for the days after
 * that within the week, or a full date. The static formatDuration turns a span of milliseconds
 * into at most two plural measures. Day comparisons use local day numbers from toDayNumber, and
 * the two Calendar fields are reused by every call.
 */
package time;

import android.content.Context;
import android.content.res.Resources;

import app.strings.base.DateFormatter;

import com.alvavia.android.flowpanama.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarTimeFormatter extends TimeFormatter {
	/**
	 * Resources used to build the label of a duration, in the order [days, hours, minutes, less than a minute].
	 *
	 * @see CalendarTimeFormatter#formatDuration(android.content.res.Resources, long)
	 */
	private static int[] longLabels = new int[]{R.plurals.time_timespan_days, R.plurals.time_timespan_hours,
			R.plurals.time_timespan_minutes, R.string.time_timespan_less_than_1_minute};

	/**
	 * Same as above, but abbreviated.
	 */
	private static int[] briefLabels = new int[]{R.plurals.time_timespan_days_brief, R.plurals.time_timespan_hours_brief,
			R.plurals.time_timespan_minutes_brief, R.string.time_timespan_less_than_1_minute};

	//~ Instance fields ............................................................................................... ~//

	private final DateFormatter formatter;
	/**
	 * Overwritten by each format call and read right afterwards, so calls must not overlap on one
	 * instance.
	 */
	private final Calendar now;
	private final Calendar otherTime;

	public final Resources resources;

	//~ Constructor ................................................................................................... ~//

	public CalendarTimeFormatter(Context context) {
		this(context, " ");
	}

	public CalendarTimeFormatter(Context context, String separator) {
		super(separator);
		formatter = new DateFormatter(context);
		resources = context.getResources();
		now = Calendar.getInstance();
		otherTime = Calendar.getInstance();
	}

	//~ Calendar utilities ............................................................................................ ~//

	private static long toDayNumber(Calendar calendar) {
		TimeZone timeZone = calendar.getTimeZone();
		int offset = timeZone.getRawOffset();
		// Adds one hour during daylight time on top of the raw offset, turning UTC millis into
		// local millis before they are divided into whole days.
		if (timeZone.useDaylightTime() && timeZone.inDaylightTime(calendar.getTime())) {
			offset += 3600000;
		}
		// With a zero offset, 90000000 ms (25 hours) gives day 1 and 86399999 gives day 0.
		return (calendar.getTimeInMillis() + offset) / 86400000;
	}

	//~ Duration formatting ........................................................................................... ~//

	public static String formatDuration(Resources resources, long millis) {
		// duration measures
		long days = millis / 86400000, rest = millis - days * 86400000;
		// rest is always below one day, so hours runs from 0 to 23.
		long hours = rest / 3600000;
		// Minutes come from what is left after whole hours: 90061000 ms gives 1 day, 1 hour and 1
		// minute, and the days branch then shows only days and hours.
		long minutes = rest % 3600000 / 60000;
		String text;

		if (days > 0) {
			text = formatPair(resources, longLabels, 0, days, 1, hours);
		} else if (hours > 0) {
			text = formatPair(resources, longLabels, 1, hours, 2, minutes);
		} else if (minutes >= 1) {
			text = resources.getQuantityString(longLabels[2], (int) minutes, minutes);
		} else {
			// Spans under one minute, including zero and negative ones, get the fixed
			// less-than-a-minute text.
			text = resources.getString(longLabels[3]);
		}

		return text;
	}

	private static String formatPair(Resources resources, int[] labels, int labelA, long a, int labelB, long b) {
		// A zero second measure is dropped, so exactly 2 days gives only the days label.
		if (b > 0) {
			return resources
					.getString(R.string.time_timespan_2_measures, resources.getQuantityString(labels[labelA], (int) a, a),
							resources.getQuantityString(labels[labelB], (int) b, b));
		}
		else {
			return resources.getQuantityString(labels[labelA], (int) a, a);
		}
	}

	@Override
	public final String formatTime(long time) {
		now.setTimeInMillis(time);
		return formatter.timeFormat.format(now.getTime());
	}

	@Override
	public final String formatRelativeTime(long time, long reference) {
		now.setTimeInMillis(time);
		otherTime.setTimeInMillis(reference);

		// Positive when time falls on a later day than reference.
		long difference = toDayNumber(now) - toDayNumber(otherTime);

		if (difference == -1) {
			return resources.getString(R.string.time_relative_yesterday);
		} else if (difference == 0) {
			return resources.getString(R.string.time_date_today);
		} else if (difference == 1) {
			return resources.getString(R.string.time_relative_tomorrow);
		} else if (difference > 0 && difference < 7) {
			return formatter.dayNameFormat.format(now.getTime());
		} else {
			return formatter.dateFormat.format(now.getTime());
		}
	}
}
