/*
 * Base for activity-level pages. The navigator comes from an activity that implements
 * RootNavigationHost. Without an activity, a shared unattached navigator is used, so navigation
 * calls are silently ignored. The toolbar is updated either by a BackStackNavigator or by the
 * page's own configureToolbar. The ToolbarHelper comes from the activity when it is a ToolbarHost.
 */
package app.fragments;

import android.content.Context;

import android.support.v4.app.FragmentActivity;

public abstract class RootPage<V extends BaseView> extends BaseFragment<V> {

    /**
     * Shared fallback helpers, created with no fields set.
     */
    private static final ToolbarHelper defaultToolbarHelper = new ToolbarHelper();
    private static final RootNavigationManager defaultNavigationManager = new RootNavigationManager();

    protected RootPage(Class<V> viewClass) {
        super(viewClass);
    }

    public final RootNavigationManager getRootNavigationManager() {
        RootNavigationManager.RootNavigationHost activity =
                (RootNavigationManager.RootNavigationHost) getActivity();
        if (activity == null) return defaultNavigationManager;
        return activity.getRootNavigationManager();
    }

    /**
     * The navigator of the activity, under the names the pages use for it.
     */
    public final RootNavigationManager getNavigationManager() {
        return getRootNavigationManager();
    }

    public final RootNavigationManager getNavigator() {
        return getRootNavigationManager();
    }

    /**
     * Returns false by default; pages override it to set up the toolbar through the helper.
     */
    public boolean configureToolbar(Context context, ToolbarHelper helper) {
        return false;
    }

    public android.support.v7.app.NavigationIconState getNavigationIcon() {
        return android.support.v7.app.NavigationIconState.UP;
    }

    public abstract void onPageShown();

    public final void refreshToolbar() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        RootNavigationManager navigationManager = getRootNavigationManager();
        // A BackStackNavigator updates the title itself; any other navigator leaves the toolbar to
        // this page.
        if (navigationManager instanceof BackStackNavigator) {
            ((BackStackNavigator) navigationManager).updateTitle(false);
        } else {
            configureToolbar(activity, getToolbarHelper());
        }
    }

    public final ToolbarHelper getToolbarHelper() {
        ToolbarHelper.ToolbarHost host;
        // Any activity that is not a ToolbarHost, null included, gets the shared default helper.
        if (getActionBarActivity() instanceof ToolbarHelper.ToolbarHost) {
            host = (ToolbarHelper.ToolbarHost) getActionBarActivity();
        } else {
            host = null;
        }
        if (host == null) return defaultToolbarHelper;
        return host.getToolbarHelper();
    }

    public final void popBackStack() {
        RootNavigationManager navigationManager = getRootNavigationManager();
        // Whether anything was popped is ignored.
        navigationManager.popBackStack();
    }
}
