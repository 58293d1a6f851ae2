/*
 * Each key knows its value type and stores or loads through the private "LocalPreferences" file,
 * with PreferenceType doing the typed read or write. The short overloads use the constant's name
 * as the key; the long ones let a caller supply another key, which is read and written with the
 * same type.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferenceKey {
	NATIVE_MAP_CONTENTS(PreferenceType.STRING),
	NATIVE_CRASH_LIST(PreferenceType.STRING),
	NATIVE_CRASH_OCCURRENCE_COUNT(PreferenceType.INTEGER),
	FIRST_LOGIN(PreferenceType.BOOLEAN);

	//~ Instance fields ............................................................................................... ~//

	private final PreferenceType type;

	//~ Constructor ................................................................................................... ~//

	private PreferenceKey(PreferenceType type) {
		this.type = type;
	}

	//~ Storing properties ............................................................................................ ~//

	public final void save(Context context, Object value) {
		save(context, name(), value);
	}

	public final void save(Context context, String key, Object value) {
		// A null context makes save do nothing and load return the default.
		if (context == null) {
			return;
		}

		SharedPreferences preferences = context.getSharedPreferences("LocalPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		type.write(editor, key, value);
		// apply queues the write to disk without waiting for it to finish.
		editor.apply();
	}

	//~ Loading properties ............................................................................................ ~//

	public final <T> T load(Context context, T defaultValue) {
		return load(context, name(), defaultValue);
	}

	@SuppressWarnings("unchecked")
	public final <T> T load(Context context, String key, T defaultValue) {
		if (context == null) {
			return defaultValue;
		}

		SharedPreferences preferences = context.getSharedPreferences("LocalPreferences", Context.MODE_PRIVATE);
		// The cast is unchecked, so a T that differs from the stored type fails where the caller
		// uses the result; a mismatched default already fails inside read.
		return (T) type.read(preferences, key, defaultValue);
	}
}
