package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils{

	private static Boolean tabletCache;

	public static float pxToDp(Resources resources, float pixels) {
		final float scale = resources.getDisplayMetrics().density;
		return pixels / scale;
	}

	public static int dpToPx(Resources resources, int dps){
		final float scale = resources.getDisplayMetrics().density;
		// Rounds to the nearest pixel; e.g. 10 dp at density 1.5 gives 15 px.
		return (int) Math.round(scale * dps);
	}

	/**
	 * Determines if current device is a tablet or phone.
	 * Result is cached.
	 *
	 * @param context Activity context.
	 * @return True if a tablet; false if a phone.
	 */
	public static boolean isTablet(Context context) {
		// The result is stored in a static field after the first call, so later calls ignore the
		// passed context and any display change.
		if (tabletCache != null) return tabletCache;
		final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();
		final DisplayMetrics dm;
		// getRealMetrics gives the full physical display size; older APIs fall back to the app's
		// resource metrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dm = new DisplayMetrics();
			display.getRealMetrics(dm);
		} else {
			dm = context.getResources().getDisplayMetrics();
		}
		// screen size in inches
		double x = dm.widthPixels / dm.xdpi;
		double y = dm.heightPixels / dm.ydpi;
		// Diagonal in inches; e.g. 1200x1920 px at 320 dpi is 3.75 x 6.0 in, about 7.08 in, so a
		// tablet.
		tabletCache = Math.hypot(x, y) >= 6.9;
		return tabletCache;
	}

}
