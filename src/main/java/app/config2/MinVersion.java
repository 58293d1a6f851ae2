/*
 * Holds the minimum Android app version string from configuration, or null when the "android" key
 * is absent.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public final class MinVersion {
	public MinVersion(MinVersionData data) {
		androidVersion = data.android;
	}

	static final class MinVersionData {
		@SerializedName("android")
		String android = null;
	}
	
	public final String androidVersion;
}
