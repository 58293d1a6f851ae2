package app.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.NavigationIconState;

import android.support.v4.app.FragmentManager;

/**
 * Root navigation manager that also keeps the toolbar's navigation icon and title in step with the
 * fragment back stack.
 */
public final class BackStackNavigator extends RootNavigationManager {
	private final Context context;
	private final ToolbarHelper navState;
	
	private FragmentManager fragmentManager2;
	
	public BackStackNavigator(final BaseActivity host) {
		super();
		context = host;
		navState = host.navState;
	}
	
	@Override
	public final void attach(final FragmentManager manager, final int container) {
		super.attach(manager, container);
		// Non-null only while attached. updateTitle returns early when it is null, and detach
		// clears it before super.detach.
		fragmentManager2 = manager;
	}
	
	@Override
	public final void detach() {
		fragmentManager2 = null;
		super.detach();
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes true here and false from onFragmentShown; the flag goes to setNavigationIcon
		// unchanged.
		updateTitle(true);
	}

	@Override
	protected final void onFragmentShown(final RootPage page) {
		super.onFragmentShown(page);
		updateTitle(false);
	}
	
	public interface BackStackListener extends RootNavigationManager.RootNavigationHost {}

	/**
	 * With an empty stack this sets the home icon and a blank title. Otherwise the icon comes from
	 * the top page when back is possible, and the title from the topmost page whose configureToolbar
	 * returns true. If no page returns true, the title is left unchanged.
	 */
	final void updateTitle(final boolean navIcon) {
		if (fragmentManager2 == null) return;
		final int count = fragmentManager2.getBackStackEntryCount();
		if (count == 0) { // top frame
			navState.setNavigationIcon(NavigationIconState.HOME, navIcon);
			navState.setTitle("");
			return;
		}
		// determine icon
		NavigationIconState icon;
		if (canGoBack2()) {
			final RootPage frame = (RootPage)fragmentAt(count - 1);
			// A null top frame falls back to the UP icon.
			icon = (frame == null) ? NavigationIconState.UP : frame.getNavigationIcon();
		} else {
			icon = NavigationIconState.HOME;
		}
		navState.setNavigationIcon(icon, navIcon);
		for (int i = count - 1; i >= 0; i--) {
			// find the topmost page in the stack that sets a title
			final RootPage frame = (RootPage)fragmentAt(i);
			if (frame != null && frame.configureToolbar(context, navState)) return;
		}
	}	

}
