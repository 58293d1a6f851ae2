/*
 * Base for pages placed inside a container fragment. It reaches the navigators through its parent
 * fragment and the permission requester through its activity. While attached, it sits in the
 * parent's children list, and the activity's options menu is invalidated when a page with a menu
 * comes or goes.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;

public abstract class PageFragment<V extends BaseView> extends BaseFragment<V> {

    /**
     * Shared navigator returned when there is no parent; it is never attached here, so its
     * currentBackStack stays null and guarded calls on it do nothing.
     */
    private static final RootNavigationManager ROOT_NAVIGATION_MANAGER_STUB = new RootNavigationManager();

    protected PageFragment(V view) {
        super(view);
    }

    protected PageFragment(Class<V> viewClass) {
        super(viewClass);
    }

    /**
     * Returns null when there is no parent fragment; otherwise the parent must implement
     * NestedNavigationHost.
     */
    public NestedNavigationManager getNestedNavigationManager() {
        NestedNavigationManager.NestedNavigationHost parent =
                (NestedNavigationManager.NestedNavigationHost) getParentFragment();
        if (parent == null) return null;
        return parent.getNestedNavigationManager();
    }

    protected PermissionRequester getPermissionChecker() {
        // The activity must implement PermissionHost, or the cast throws.
        PermissionRequester.PermissionHost host = (PermissionRequester.PermissionHost) getActivity();
        return host.getPermissionRequester();
    }

    public RootNavigationManager getRootNavigationManager() {
        RootPage parent = (RootPage) getParentFragment();
        if (parent == null) return ROOT_NAVIGATION_MANAGER_STUB;
        return parent.getRootNavigationManager();
    }

    public String getTitle(Context context) {
        return null;
    }

    protected void invalidateActionBar() {
        // Pages without a parent skip the refresh.
        ContainerFragment containerFragment = (ContainerFragment) getParentFragment();
        if (containerFragment == null) return;
        containerFragment.refreshToolbar();
    }

    public abstract void reportFragmentShownEvent();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent must be a ContainerFragment. The page joins its children list as soon as it
        // attaches.
        ContainerFragment parent = (ContainerFragment) getParentFragment();
        parent.children.add(this);
        if (hasOptionsMenu()) {
            parent.getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onDetach() {
        ContainerFragment parent = (ContainerFragment) getParentFragment();
        // The page leaves the list before super.onDetach, while getParentFragment still returns
        // the parent.
        parent.children.remove(this);
        if (hasOptionsMenu()) {
            parent.getActivity().supportInvalidateOptionsMenu();
        }
        super.onDetach();
    }
}
