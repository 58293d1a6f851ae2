/*
 * Holds the toolbar, its progress animator, the activity and the navigation icon drawable for one
 * host. Each method returns early while the field it needs is null, so an unset helper, such as
 * RootPage's default, does nothing.
 */
package app.fragments;

import android.support.v7.widget.Toolbar;

public final class ToolbarHelper {

    public Toolbar toolbar;
    public ToolbarProgressAnimator toolbarAnimator;
    public android.support.v7.app.AppCompatActivity activity;
    android.support.v7.app.NavigationIconDrawable navigationIconHost;

    public final void resetToolbar() {
        // Stops the animator and scrolls the progress view back from its current translation. A
        // translationY of -40 gives an offset of 40. The scroll and the animator steps happen only
        // when the offset is nonzero.
        if (toolbarAnimator == null) return;
        ToolbarProgressAnimator animator = toolbarAnimator;
        animator.running = false;
        // scroll the toolbar back to its resting position
        int offset = -(int) animator.progressView.getTranslationY();
        if (offset != 0) {
            animator.scroller.startScroll(0, offset, 100);
            animator.stop();
            animator.step();
            animator.progressView.progressDrawable.stop();
        }
    }

    public final void setTitleResource(int resId, Object... params) {
        if (activity == null) return;
        android.support.v7.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar == null) return;

        // The params fill the format arguments of the string resource.
        String title = activity.getResources().getString(resId, params);
        actionBar.setTitle(title);
    }

    public final void setNavigationIcon(android.support.v7.app.NavigationIconState icon, boolean isNavigationFragment) {
        if (navigationIconHost == null) return;
        navigationIconHost.showState(icon, isNavigationFragment);
    }

    public final void setTitle(CharSequence title) {
        if (activity == null) return;
        android.support.v7.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle(title);
    }

    public interface ToolbarHost {
        ToolbarHelper getToolbarHelper();
    }
}
