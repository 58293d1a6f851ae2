package app.ui;

import android.content.Context;

import app.strings.base.StringTableLookup;

import com.alvavia.android.flowpanama.R;

import java.util.Locale;

/**
 * Looks up the service's localized messages in its string table: the device language first, then
 * English.
 */
public final class LocalizedMessageMap {

	private LocalizedMessageMap() {}

	public static String getLocalizedMessage(final String stringId, final String defaultValue) {
		if (stringId == null) return defaultValue;
		final String[] languages = {
				Locale.getDefault().getISO3Language(), Locale.ENGLISH.getISO3Language()
		};
		for (String language : languages) {
			final String text = StringTableLookup.lookupString(stringId, language);
			if (text != null && text.length() > 0) return text;
		}
		return defaultValue;
	}

	/**
	 * Returns an empty string when the table has no such message.
	 */
	public static String getLocalizedMessage(final Context context, final String lookupKey) {
		return getLocalizedMessage(lookupKey, "");
	}

	/**
	 * Falls back to the key itself.
	 */
	public static CharSequence getMessage(final Context context, final String messageKey) {
		return getLocalizedMessage(messageKey, messageKey);
	}

	/**
	 * The message telling that this version is too old, or the app's own text when the table has
	 * none.
	 */
	public static CharSequence getOldVersionMessage(final Context context, final String messageKey) {
		final String message = getLocalizedMessage(messageKey, null);
		return (message != null) ? message : context.getText(R.string.application_init_error_message_old_version);
	}
}
