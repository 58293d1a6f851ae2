package time;

public abstract class TimeFormatter {
	private final String separator;

	protected TimeFormatter(String separator) {
		this.separator = separator;
	}

	public abstract String formatTime(long time);

	public abstract String formatRelativeTime(long time, long reference);

	/**
	 * Builds the relative day of {@code start}, followed by the separator and its time.
	 */
	public final String formatStart(long start, long reference) {
		// The day of start is named relative to reference, so a start one day earlier reads as
		// yesterday.
		return formatRelativeTime(start, reference) + separator + formatTime(start);
	}
}
