/*
 * Base bottom-sheet dialog fragment that builds its BaseView subclass by reflection through a
 * public no-argument constructor and hands view inflation and release to it. onCreate merges saved
 * state and arguments for extractParams. onCreateDialog returns a BottomSheetWindow whose window
 * layout is adjusted once it is shown. onStart calls the subclass hook onStartDialog each time the
 * fragment starts.
 */
package app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.MintApplication;
import app.util.DisplayUtils;

import java.lang.reflect.InvocationTargetException;

public abstract class BottomSheetFragment<V extends BaseView> extends BottomSheetDialogFragment {
	protected MintApplication application;

	protected final V view;

	protected BottomSheetFragment(final Class<V> viewType) {
		super();
		// createView is generic in T but returns BaseView, so its result is cast back to V here.
		view = (V)createView(viewType);
	}

	/**
	 * Static, so unlike BaseFragment's version it cannot be overridden. A type that is not a
	 * BaseView is constructed first and then fails the cast with ClassCastException.
	 */
	private static <T> BaseView createView(final Class<T> type) {
		try {
			return (BaseView)type.getConstructor().newInstance();
		} catch (NoSuchMethodException ex) {
			final String text = "No default constructor for " + type.getName() + " class";
			throw new IllegalArgumentException(text, ex);
		} catch (java.lang.InstantiationException ex) {
			final String text = "Class " + type.getName() + " cannot be instantiated";
			throw new IllegalArgumentException(text, ex);
		} catch (IllegalAccessException ex) {
			final String text = type.getName() + " class constructor cannot be accessed";
			throw new IllegalArgumentException(text, ex);
		} catch (InvocationTargetException ex) {
			final String text = "An exception occurred in " + type.getName() + " class constructor";
			throw new IllegalArgumentException(text, ex);
		}
	}

	protected void extractParams(final Bundle params) {}

	public abstract void onStartDialog();

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		this.application = (MintApplication)activity.getApplication();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// extract arguments
		final Bundle params = new Bundle();
		// Arguments are added last, so for a key present in both bundles the argument's value
		// reaches extractParams.
		if (savedInstanceState != null) params.putAll(savedInstanceState);
		final Bundle arguments = getArguments();
		if (arguments != null) params.putAll(arguments);
		extractParams(params);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// The dialog uses the host activity as its context and this fragment's theme.
		final Dialog dialog = new BottomSheetWindow(getActivity(), getTheme());
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(final DialogInterface dialog) {
				// This runs on show, after BottomSheetWindow.onCreate has set its layout, so it
				// replaces that computed height with wrap_content. On a tablet the width wraps the
				// content; otherwise it fills the screen.
				final BottomSheetWindow window = (BottomSheetWindow)dialog;
				final boolean isTablet = DisplayUtils.isTablet(window.getContext());
				final int width = isTablet ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
				window.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		});
		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	                         final Bundle savedInstanceState) {
		return view.initView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		view.releaseView();
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		// super.onStart shows the dialog, so the hook runs once the dialog is showing.
		onStartDialog();
	}

}
