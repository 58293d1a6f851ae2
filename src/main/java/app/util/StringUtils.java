/*
 * Static string helpers for fallback text, joining, null-tolerant comparison and a regex email
 * check.
 */
package app.util;

import android.content.Context;

import java.util.List;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public final class StringUtils{

	private static final Pattern EMAIL_PATTERN = Pattern.compile(
		"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", Pattern.CASE_INSENSITIVE);

	public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

	public static String getStringOr(Context context, String value, int resourceId){
		// Returns value when it is non-empty, "" when resourceId is 0, and otherwise the string
		// resource.
		if (isNotEmpty(value)) return value;
		if (resourceId == 0) return "";
		return context.getString(resourceId);
	}

	public static String join(String delim, String[] array){
		final int len = array.length;
		if (len == 0) return "";

		// The first element seeds the builder so the delimiter falls only between elements, e.g.
		// ("-", ["a","b","c"]) gives "a-b-c".
		StringBuilder out = new StringBuilder(array[0]);

		for (int i = 1; i < len; i++){
			out.append(delim).append(array[i]);
		}
		return out.toString();
	}

	public static String joinRange(String[] array, int startIndex, int endIndex, String delim){
		// endIndex is exclusive and startIndex is always included, e.g. (["a","b","c"], 0, 2, ",")
		// gives "a,b".
		StringBuilder out = new StringBuilder(array[startIndex]);

		for (int i = startIndex + 1; i < endIndex; i++){
			out.append(delim).append(array[i]);
		}
		return out.toString();
	}

	public static boolean isNotEmpty(String str){
		return str != null && str.length() > 0;
	}

	public static boolean equalsSafe(String str1, String str2){
		// Two nulls count as equal; one null and one string do not.
		return str1 == str2 || str1 != null && str1.equals(str2);
	}

	public static boolean contains(String arr[], String str){
		for (String s : arr){
			// A null entry matches when str is null.
			if (s != null && s.equals(str) || s == str) return true;
		}
		return false;
	}

	public static String[] toArray(java.util.List<String> list){
		return list.toArray(new String[list.size()]);
	}

	public static String joinNonEmpty(String delim, String... strs){
		if (strs == null) return "";

		final int len = strs.length;
		StringBuilder out = null;

		int i;
		String el;

		// The first loop finds the first non-empty element, and the second appends only later
		// non-empty ones, e.g. (",", "a", null, "", "b") gives "a,b".
		for (i = 0; i < len; i++){
			el = strs[i];
			if (el != null && el.length() != 0){
				out = new StringBuilder(el);
				break;
			}
		}

		if (out == null) return "";

		for (i++; i < len; i++){
			el = strs[i];
			if (el != null && el.length() != 0){
				out.append(delim).append(el);
			}
		}

		return out.toString();
	}

	public static boolean isEmail(String value){
		if (value == null || value.length() == 0) return false;

		// Surrounding whitespace is trimmed before matching; the pattern's ^ and $ anchors make
		// find cover the whole string, and the last domain label needs at least two letters.
		value = value.trim();
		return EMAIL_PATTERN.matcher(value).find();
	}
}
