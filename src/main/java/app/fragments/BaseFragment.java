/*
 * Base fragment that owns a BaseView object and hands view inflation and release to it. The view
 * is either passed in or built by reflection through a public no-argument constructor. onAttach
 * caches the application and replaces the static default config with the application's front-end
 * config. onCreate merges saved state and arguments into one bundle for extractParams, and
 * onResume runs and then empties the actions queued in the DialogHelper. Two flags track
 * options-menu visibility so that a page can be hidden without losing whether it wants a menu.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.MintApplication;
import app.config.BaseApplication;
import app.config2.AppConfig;
import app.listeners.DialogListener;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;

public abstract class BaseFragment<V extends BaseView> extends Fragment
		implements BaseApplication.ApplicationProvider<MintApplication> {
	private MintApplication application;
	
	public final DialogHelper dialogInterface = new DialogHelper(this);
	private boolean hasOptionsMenu = false;
	private boolean isOptionsMenuShown = true;

	/**
	 * Starts as the static default so getConfig returns a value before onAttach replaces it.
	 */
	private AppConfig config = AppConfig.instance;
	public final V viewInterface;

	protected BaseFragment(final V viewInterface) {
		super();
		this.viewInterface = viewInterface;
	}

	protected BaseFragment(final Class<V> viewClass) {
		super();
		this.viewInterface = createViewInterface(viewClass);
	}

	public boolean canGoBack() {
		return false;
	}

	protected V createViewInterface(final Class<V> viewClass) {
		// Each reflective failure is rethrown as IllegalArgumentException naming the class, with
		// the original exception as cause; InvocationTargetException means the constructor itself
		// threw.
		try {
			return viewClass.getConstructor().newInstance();
		} catch (NoSuchMethodException ex) {
			final String message = "No default constructor for " + viewClass.getName() + " class";
			throw new IllegalArgumentException(message, ex);
		} catch (java.lang.InstantiationException ex) {
			final String message = "Class " + viewClass.getName() + " cannot be instantiated";
			throw new IllegalArgumentException(message, ex);
		} catch (IllegalAccessException ex) {
			final String message = viewClass.getName() + " class constructor cannot be accessed";
			throw new IllegalArgumentException(message, ex);
		} catch (InvocationTargetException ex) {
			final String message = "An exception occurred in " + viewClass.getName() + " class constructor";
			throw new IllegalArgumentException(message, ex);
		}
	}

	protected void extractParams(final Bundle params) {}

	protected final AppCompatActivity getActionBarActivity() {
		return (AppCompatActivity)getActivity();
	}

	@Override
	public final MintApplication getApplication() {
		return application;
	}

	public final AppConfig getConfig() {
		return config;
	}

	/**
	 * Turns the framework menu off only if one was requested, and leaves hasOptionsMenu untouched
	 * so showOptionMenu can restore it.
	 */
	void hideOptionMenu() {
		isOptionsMenuShown = false;
		if (!hasOptionsMenu) return;
		super.setHasOptionsMenu(false);
	}

	public void invalidateOptionsMenu() {
		final FragmentActivity activity = getActivity();
		if (activity != null) activity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		this.application = (MintApplication)activity.getApplication();
		this.config = application.frontEndConfig;
	}

	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// extract arguments
		final Bundle params = new Bundle();
		// Arguments are added after the saved state, so when a key appears in both, the argument's
		// value is the one extractParams sees.
		if (savedInstanceState != null) params.putAll(savedInstanceState);
		final Bundle arguments = getArguments();
		if (arguments != null) params.putAll(arguments);
		extractParams(params);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	                         final Bundle savedInstanceState) {
		return viewInterface.initView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		viewInterface.releaseView();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// flush dialog queue
		final DialogHelper dialogInterface = this.dialogInterface;
		final Context context = dialogInterface.fragment.getContext();
		for (DialogListener listener: dialogInterface.pendingActions) {
			listener.execute(context);
		}
		dialogInterface.pendingActions.clear();
	}

	/**
	 * The request is always recorded, but it is passed to the framework only while the menu is
	 * shown. For example, after hideOptionMenu, setHasOptionsMenu(true) only stores true; a later
	 * showOptionMenu then calls super.setHasOptionsMenu(true).
	 */
	@Override
	public void setHasOptionsMenu(final boolean hasMenu) {
		hasOptionsMenu = hasMenu;
		if (!isOptionsMenuShown) return;
		super.setHasOptionsMenu(hasMenu);
	}

	void showOptionMenu() {
		isOptionsMenuShown = true;
		if (!hasOptionsMenu) return;
		super.setHasOptionsMenu(true);
	}

}
