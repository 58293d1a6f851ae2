/*
 * Links a ViewPager to its dot indicator and its auto-scroller.
 */
package app.home.grid;

import android.support.v4.view.ViewPager;

import com.alvavia.alternativeui.view.ViewPagerIndicator;

final class PagerPageListener implements ViewPager.OnPageChangeListener {

    private final PagerAutoScroller autoScroller;
    private final ViewPagerIndicator indicator;

    PagerPageListener(ViewPagerIndicator indicator, PagerAutoScroller autoScroller) {
        this.indicator = indicator;
        this.autoScroller = autoScroller;
    }

    @Override public final void onPageScrollStateChanged(int state) {}
    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        indicator.setActivePositionIndex(position);
        autoScroller.setPage(position);
    }
}
