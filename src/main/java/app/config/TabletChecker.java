/*
 * Decides once per process whether the device counts as a tablet: a large or extra-large screen
 * layout at medium, high, TV, extra-high or extra-extra-high density. The answer is cached in the
 * singleton and reused on later calls.
 */
package app.config;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class TabletChecker {
    private Boolean tablet;

    private static TabletChecker instance = new TabletChecker();

    private TabletChecker() {
        tablet = null;
    }

    public static TabletChecker getInstance() {
        return instance;
    }

    public final boolean isTablet(Context context) {
        boolean xLarge, large, mdpi, hdpi, tvdpi, xhdpi;
        boolean result;

        // The check runs only on the first call. Later calls return the cached value and ignore
        // the context, even after a configuration change.
        if (tablet == null) {
            result = false;
            xLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
            large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
            // If a large or extra large screen
            if (xLarge || large) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                mdpi = metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM;
                hdpi = metrics.densityDpi == DisplayMetrics.DENSITY_HIGH;
                tvdpi = metrics.densityDpi == DisplayMetrics.DENSITY_TV;
                xhdpi = metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH;
                // For example, a large screen at DENSITY_HIGH gives true, while the same screen at
                // DENSITY_LOW, or any normal-size screen, gives false.
                result = mdpi || hdpi || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || tvdpi || xhdpi || metrics.densityDpi == DisplayMetrics.DENSITY_XXHIGH;
            }
            tablet = result;
        }
        return tablet;
    }
}
