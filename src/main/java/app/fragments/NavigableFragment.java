/*
 * Container page that runs its own nested back stack in the child fragment manager through a
 * NestedNavigationManager. onAttach registers a back-stack listener and attaches the manager to
 * the view's anchor container; onDetach undoes both, then clears the framework's child-manager
 * field by reflection. Changes to the child stack make the activity's BackStackNavigator refresh
 * the toolbar, and configureToolbar combines this page's title with the nested one. Back presses,
 * configuration changes and pause/resume state go to the nested manager, and transition callbacks
 * go to the ViewController hooks.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import app.config.TabletChecker;
import app.logging.AppLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.lang.reflect.Field;

public abstract class NavigableFragment<V extends ViewController> extends ContainerFragment<V>
		implements NestedNavigationManager.NestedNavigationHost {

	protected final NestedNavigationManager backHandler = new NestedNavigationManager(this);

	private final FragmentManager.OnBackStackChangedListener childCallback = new FragmentManager.OnBackStackChangedListener() {

		@Override
		public final void onBackStackChanged() {
			final RootNavigationManager manager = getRootNavigationManager();
			// Only a BackStackNavigator refreshes titles; any other root manager, or null, leaves
			// the change ignored.
			if (!(manager instanceof BackStackNavigator)) return;
			((BackStackNavigator)manager).updateTitle(false);
		}
	};

	protected NavigableFragment(final Class<V> viewClass) {
		super(viewClass);
	}

	@Override
	public boolean configureToolbar(final Context context, final ToolbarHelper state) {
		final String title1 = getTitle2(context);
		final String title2 = backHandler.getTitle(context);
		final boolean isTablet = TabletChecker.getInstance().isTablet(context);
		final StringBuilder text = new StringBuilder();
		// On a tablet both titles are shown, joined by an arrow, for example Accounts then
		// Details. On a phone the nested title wins and this page's title is the fallback. With
		// neither title it returns false, so BackStackNavigator keeps searching lower pages.
		if (isTablet) {
			if (title1 != null) text.append(title1);
			if (text.length() > 0 && title2 != null) text.append(" \u27a4 ");
			if (title2 != null) text.append(title2);
		} else {
			if (title2 != null) text.append(title2);
			if (text.length() == 0 && title1 != null) text.append(title1);
		}
		if (text.length() > 0) {
			state.setTitle(text);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final NestedNavigationManager getNestedNavigationManager() {
		return backHandler;
	}

	protected String getTitle2(final Context context) {
		return null;
	}

	@Override
	public boolean canGoBack() {
		return backHandler.canGoBack2();
	}

	@Override
	public final void prepareShow() {
		viewInterface.onEnter();
	}

	@Override
	public final void prepareTransaction() {
		viewInterface.onRestore();
	}

	@Override
	public final void onPopBackStack() {
		viewInterface.onLeave();
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// initialize fragment manager
		final FragmentManager manager = getChildFragmentManager();
		manager.addOnBackStackChangedListener(childCallback);
		// The container id comes from the view controller for this activity, before any view has
		// been created.
		final int container = viewInterface.getAnchorId(activity);
		backHandler.attach(manager, container);
	}

	@Override
	public boolean onBackPressed() {
		return backHandler.onBackPressed2();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		backHandler.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDetach() {
		getChildFragmentManager().removeOnBackStackChangedListener(childCallback);
		backHandler.detach();
		super.onDetach();
		// Runs after super.onDetach; a missing or inaccessible field is only logged, so detaching
		// still completes.
		try {
			// null out the child fragment manager
			final Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
			field.setAccessible(true);
			field.set(this, null);
		} catch (final NoSuchFieldException ex) {
			AppLog.logException(ex);
		} catch (final IllegalAccessException ex) {
			AppLog.logException(ex);
		}
	}

	@Override
	public void onPause() {
		// Cleared before super.onPause; onResume calls flushPending after super.onResume.
		backHandler.resumed = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		backHandler.flushPending();
	}

}
