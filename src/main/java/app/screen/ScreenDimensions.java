package app.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in dp computed from the display metrics, for platforms whose configuration does not
 * carry it.
 */
final class ScreenDimensions {

    private ScreenDimensions() {
    }

    static int getScreenHeightDp(Resources res) {
        final DisplayMetrics metrics = res.getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }

    static int getScreenWidthDp(Resources res) {
        final DisplayMetrics metrics = res.getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }
}
