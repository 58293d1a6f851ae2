/*
 * Gives each supported value type a typed read and write on SharedPreferences. Every read checks
 * that the default is null or of its own type, and every write checks the value the same way,
 * throwing IllegalArgumentException otherwise, so a mismatch fails before storage is touched.
 * Nulls pass through unchanged for strings but become 0 for integers and false for booleans.
 */
package preferences;

import android.content.SharedPreferences;

enum PreferenceType {
	STRING() {
		@Override
		final Object read(SharedPreferences preferences, String key, Object defaultValue) {
			if (defaultValue == null || defaultValue instanceof String) {
				return preferences.getString(key, (String) defaultValue);
			} else {
				throw new IllegalArgumentException("Property with type " + defaultValue.getClass().getName()
						+ " cannot be returned as java.lang.String");
			}
		}

		@Override
		final void write(SharedPreferences.Editor editor, String key, Object value) {
			if (value == null || value instanceof String) {
				editor.putString(key, (String) value);
			} else {
				throw new IllegalArgumentException("Property with type " + value.getClass().getName()
						+ " cannot be stored as java.lang.String");
			}
		}
	},
	INTEGER() {
		private static int toInteger(Object value) {
			// Callers have already checked instanceof, so only an Integer or null arrives here;
			// null maps to 0, so loading a missing key with a null default gives 0, not null.
			return value == null ? 0 : (Integer) value;
		}

		@Override
		final Object read(SharedPreferences preferences, String key, Object defaultValue) {
			if (defaultValue == null || defaultValue instanceof Integer) {
				return preferences.getInt(key, toInteger(defaultValue));
			} else {
				throw new IllegalArgumentException("Property with type " + defaultValue.getClass().getName()
						+ " cannot be returned as java.lang.Integer");
			}
		}

		@Override
		final void write(SharedPreferences.Editor editor, String key, Object value) {
			if (value == null || value instanceof Integer) {
				editor.putInt(key, toInteger(value));
			} else {
				throw new IllegalArgumentException("Property with type " + value.getClass().getName()
						+ " cannot be stored as java.lang.Integer");
			}
		}
	},
	BOOLEAN() {
		private static boolean toBoolean(Object value) {
			// null reads as false, so writing null stores false rather than removing the key.
			return value != null && (Boolean) value;
		}

		@Override
		final Object read(SharedPreferences preferences, String key, Object defaultValue) {
			if (defaultValue == null || defaultValue instanceof Boolean) {
				return preferences.getBoolean(key, toBoolean(defaultValue));
			} else {
				throw new IllegalArgumentException("Property with type " + defaultValue.getClass().getName()
						+ " cannot be returned as java.lang.Boolean");
			}
		}

		@Override
		final void write(SharedPreferences.Editor editor, String key, Object value) {
			if (value == null || value instanceof Boolean) {
				editor.putBoolean(key, toBoolean(value));
			} else {
				throw new IllegalArgumentException("Property with type " + value.getClass().getName()
						+ " cannot be stored as java.lang.Boolean");
			}
		}
	};

	//~ Storage ....................................................................................................... ~//

	abstract Object read(SharedPreferences preferences, String key, Object defaultValue);

	/**
	 * Writes only into the caller's editor; committing the change is left to the caller.
	 */
	abstract void write(SharedPreferences.Editor editor, String key, Object value);
}
