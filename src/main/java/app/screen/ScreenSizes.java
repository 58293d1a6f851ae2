/*
 * Reports screen height, width and smallest width in dp through one implementation chosen once, at
 * class load, from the running SDK level. API 13 and later read the values straight from the
 * resource Configuration. Older versions fall back to ScreenDimensions and derive the smallest
 * width themselves.
 */
package app.screen;

import android.content.res.Resources;
import android.os.Build;

public final class ScreenSizes {

    private static final ScreenSizeImpl impl;

    static {
        // Checks run from newest to oldest so each device gets the most specific implementation;
        // Api17Impl adds nothing to Api13Impl, so both read Configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            impl = new Api17Impl();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            impl = new Api13Impl();
        else
            impl = new BaseImpl();
    }

    public static int getScreenHeightDp(Resources res) {
        return impl.getScreenHeightDp(res);
    }

    public static int getScreenWidthDp(Resources res) {
        return impl.getScreenWidthDp(res);
    }

    public static int getSmallestScreenWidthDp(Resources res) {
        return impl.getSmallestScreenWidthDp(res);
    }

    private interface ScreenSizeImpl {
        int getScreenHeightDp(Resources res);

        int getScreenWidthDp(Resources res);

        int getSmallestScreenWidthDp(Resources res);
    }

    private static class BaseImpl implements ScreenSizeImpl {
        BaseImpl() {
        }

        @Override
        public int getScreenHeightDp(Resources res) {
            return ScreenDimensions.getScreenHeightDp(res);
        }

        @Override
        public int getScreenWidthDp(Resources res) {
            return ScreenDimensions.getScreenWidthDp(res);
        }

        @Override
        public int getSmallestScreenWidthDp(Resources res) {
            // The smallest width is the shorter side in either orientation: 480 wide by 800 high
            // gives 480, and 800 wide by 480 high still gives 480.
            final int width = ScreenDimensions.getScreenWidthDp(res);
            final int height = ScreenDimensions.getScreenHeightDp(res);
            return Math.min(width, height);
        }
    }

    private static class Api13Impl extends BaseImpl {
        Api13Impl() {
        }

        @Override
        public int getScreenHeightDp(Resources res) {
            return res.getConfiguration().screenHeightDp;
        }

        @Override
        public int getScreenWidthDp(Resources res) {
            return res.getConfiguration().screenWidthDp;
        }

        @Override
        public int getSmallestScreenWidthDp(Resources res) {
            return res.getConfiguration().smallestScreenWidthDp;
        }
    }

    private static final class Api17Impl extends Api13Impl {
    }

}
