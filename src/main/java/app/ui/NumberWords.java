/*
 * Maps 0 to 9 to string resources by using the number itself as the index into WORDS.
 */
package app.ui;

import android.content.res.Resources;

import com.alvavia.android.flowpanama.R;

/**
 * Spells out small numbers as words for sentences; other numbers stay digits.
 */
public final class NumberWords {

	private static final int[] WORDS = {
			R.string.number_zero, R.string.number_one, R.string.number_two, R.string.number_three,
			R.string.number_four, R.string.number_five, R.string.number_six, R.string.number_seven,
			R.string.number_eight, R.string.number_nine
	};

	private NumberWords() {}

	public static String getNumberWord(final Resources resources, final int number) {
		// Negative numbers and numbers of 10 or more are returned as decimal digits, for example
		// -3 and 12.
		if (number < 0 || number >= WORDS.length) return Integer.toString(number);
		return resources.getString(WORDS[number]);
	}
}
