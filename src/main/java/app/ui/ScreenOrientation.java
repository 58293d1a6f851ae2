package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import app.util.DisplayUtils;

/**
 * The app's screen orientation: tablets run in landscape, phones in portrait.
 */
public final class ScreenOrientation {

	private ScreenOrientation() {}

	/**
	 * Locks the activity to landscape on a tablet and to portrait on a phone.
	 */
	public static void lockOrientation(final Activity activity) {
		final int orientation = DisplayUtils.isTablet(activity)
				? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		activity.setRequestedOrientation(orientation);
	}

	public static boolean isLandscape(final Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
