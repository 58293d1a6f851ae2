/*
 * Moves a ViewPager on by one page every ten seconds while its row view stays attached. start
 * binds the scroller to a view and pager and posts the first step. PagerPageListener calls setPage
 * on each page change, which records the page and posts the next step again. A detach from the
 * window drops the view and pager, which stops the cycle.
 */
package app.home.grid;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PagerAutoScroller {

    /**
     * The last selected page, kept after detach so that a row rebuilt with the same scroller can
     * restore it.
     */
    int position;
    View view;
    ViewPager pager;

    // Moves to the next page, wrapping around to the first one.
    final Runnable advanceTask = new Runnable() {
        public final void run() {
            if (view == null || view.getParent() == null) { return; }
            // With three pages, position 2 wraps to 0; with no pages the test fails and the result
            // is 0.
            int nextPosition = (position < (pager.getAdapter().getCount() - 1)) ? (position + 1) : 0;
            // The pager reports this change to its page listener, which calls setPage and posts
            // the next step; the task does not post itself again.
            pager.setCurrentItem(nextPosition);
            position = nextPosition;
        }
    };

    final void setPage(int position) {
        this.position = position;
        if (this.view == null) { return; }
        this.view.removeCallbacks(this.advanceTask);
        // Any page change, whether by swipe or by this task, restarts the full ten-second wait.
        this.view.postDelayed(this.advanceTask, 10000);
    }

    final void start(View view, ViewPager pager) {
        this.view = view;
        this.pager = pager;
        // Removing first keeps a rebound view from holding the listener twice.
        view.removeOnAttachStateChangeListener(attachListener);
        view.addOnAttachStateChangeListener(attachListener);
        view.removeCallbacks(this.advanceTask);
        view.postDelayed(this.advanceTask, 10000);
    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override public final void onViewAttachedToWindow(View v) {}
        @Override
        public final void onViewDetachedFromWindow(View v) {
            // After this, a task that is still queued returns early, because view is null.
            if (view == null) { return; }
            view.removeCallbacks(advanceTask);
            view.removeOnAttachStateChangeListener(this);
            view = null;
            pager = null;
        }
    };
}
