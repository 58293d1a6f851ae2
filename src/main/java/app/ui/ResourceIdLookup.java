package app.ui;

import android.content.Context;

import app.settings2.SettingKey;

import com.alvavia.android.flowpanama.R;

/**
 * Finds the app's string resource named after a setting key (its constant name) or a label id.
 */
public final class ResourceIdLookup {

	private ResourceIdLookup() {}

	/**
	 * The id of the string resource with the given name, or 0 when there is none.
	 */
	private static int findStringId(final String name) {
		if (name == null) return 0;
		try {
			return R.string.class.getField(name).getInt(null);
		} catch (NoSuchFieldException | IllegalAccessException ex) {
			return 0;
		}
	}

	public static int getStringResourceId(final SettingKey key) {
		return findStringId(key.name());
	}

	/**
	 * Falls back to the key's own text, then to its constant name.
	 */
	public static CharSequence getLocalizedString(final Context context, final SettingKey key) {
		final String fallback = (key.getKey() != null) ? key.getKey() : key.name();
		return getLocalizedString(context, key, fallback);
	}

	public static String getLocalizedString(final Context context, final SettingKey key, final String defaultValue) {
		final int id = findStringId(key.name());
		return (id == 0) ? defaultValue : context.getString(id);
	}

	public static CharSequence getOptionLabel(final Context context, final SettingKey option, final String defaultValue) {
		final int id = findStringId(option.name());
		return (id == 0) ? defaultValue : context.getText(id);
	}

	/**
	 * A label without a string of that name is shown as it is.
	 */
	public static String lookupString(final Context context, final String label) {
		final int id = findStringId(label);
		return (id == 0) ? label : context.getString(id);
	}
}
