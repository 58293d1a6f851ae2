package app.fragments;

import android.support.v7.widget.Toolbar;

/**
 * Fields are set by the host. Each method returns without doing anything while the field it needs
 * is still null.
 */
public final class ToolbarHelper {

    public Toolbar toolbar;
    public ToolbarProgressAnimator toolbarAnimator;
    public android.support.v7.app.e_2 activity;
    android.support.v7.app.q_2 navigationIconHost;

    public final void resetToolbar() {
        if (toolbarAnimator == null) return;
        ToolbarProgressAnimator animator = toolbarAnimator;
        // active is cleared even when the toolbar is already at rest.
        animator.active = false;
        // scroll the toolbar back to its resting position
        int offset = -(int) animator.toolbarView.getTranslationY();
        if (offset != 0) {
            animator.scroller.startScroll(0, offset, 100);
            animator.cancelPending();
            animator.updateState();
            animator.toolbarView.progressAnimation.stop();
        }
    }

    public final void setTitleResource(int resId, Object... params) {
        if (activity == null) return;
        android.support.v7.app.a_2 actionBar = activity.d().a();
        if (actionBar == null) return;

        // params fill the format specifiers in the string resource.
        String title = activity.getResources().getString(resId, params);
        actionBar.a(title);
    }

    public final void setNavigationIcon(android.support.v7.app.r_2 icon, boolean isNavigationFragment) {
        if (navigationIconHost == null) return;
        navigationIconHost.a(icon, isNavigationFragment);
    }

    public final void setTitle(CharSequence title) {
        if (activity == null) return;
        android.support.v7.app.a_2 actionBar = activity.d().a();
        if (actionBar == null) return;
        actionBar.a(title);
    }

    public interface ToolbarHost {
        ToolbarHelper getToolbarHelper();
    }
}
