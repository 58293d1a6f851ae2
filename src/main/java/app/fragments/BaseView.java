/*
 * Base for the view side of a fragment: it builds and holds the root View, and offers toasts,
 * dialogs, error display and keyboard hiding. Every helper takes its Context from that view, and
 * each one returns an empty string or does nothing when there is no view. initView calls the
 * subclass's createView and switches config to the application's front-end config. releaseView
 * runs the onViewReleased hook, drops the view and restores the static default config. Errors are
 * routed through the nested ErrorDisplay enum, which picks a toast, a dialog, a dialog with steps
 * or nothing according to the error's priority.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.MintApplication;
import app.config2.AppConfig;
import app.dialog2.AlertDialog;
import app.errormap.ErrorMessage;
import app.errormap.Priority;
import app.util.ArrayUtils;
import app.util.StringUtils;
import com.alvavia.android.flowpanama.R;

public abstract class BaseView {
	protected AppConfig config = AppConfig.instance;

	public View view;

	// ERROR DISPLAY

	protected final String formatMessage(final ErrorMessage error, final int stringResourceId) {
		// A null error maps to IGNORE, whose inherited formatMessage still builds the text from
		// the resource id; with an error, the display for its priority decides the text.
		final Context context = getContext();
		if (context == null) return "";
		final ErrorDisplay display = (error == null)
				? ErrorDisplay.IGNORE : ErrorDisplay.forPriority(error.priority);
		return display.formatMessage(context, error, stringResourceId);
	}

	/**
	 * Unlike the two-argument overload, this reads error.priority directly, so error must be
	 * non-null. The formatted resource string comes before the error's own message.
	 */
	protected final String formatMessage(final ErrorMessage error, final int stringResourceId, final Object... args) {
		final Context context = getContext();
		if (context == null) return "";
		final String formatString = context.getString(stringResourceId, args);
		return ErrorDisplay.forPriority(error.priority).formatMessage(error, formatString);
	}

	public final void showToast(final int duration, final int stringResourceId) {
		final Context context = getContext();
		if (context == null) return;
		final CharSequence text = context.getResources().getText(stringResourceId);
		showToast(duration, text);
	}

	public final void showToast(final int duration, final int stringResourceId, final Object... args) {
		final Context context = getContext();
		if (context == null) return;
		final String text = context.getResources().getString(stringResourceId, args);
		showToast(duration, text);
	}

	public final void showToast(final int duration, final CharSequence text) {
		final Context context = getContext();
		if (context == null) return;
		Toast.makeText(context, text, duration).show();
	}

	protected abstract View createView(final LayoutInflater inflater, final ViewGroup root, final Bundle args);

	/**
	 * view is assigned before config is read, so getContext and the helpers work from here on. The
	 * inflater's application context has to be a MintApplication, or the cast throws.
	 */
	public final View initView(final LayoutInflater inflater, final ViewGroup root, final Bundle args) {
		view = createView(inflater, root, args);
		config = ((MintApplication)inflater.getContext().getApplicationContext()).frontEndConfig;
		return view;
	}

	/**
	 * The hook runs while view is still set, so subclasses can still reach their widgets in
	 * onViewReleased.
	 */
	public void releaseView() {
		onViewReleased();
		view = null;
		config = AppConfig.instance;
	}

	protected void onViewReleased() {}

	public final void showDialog(final int title, final int message, final Object... args) {
		final Context context = getContext();
		if (context == null) return;
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setIcon(R.drawable.ic_dialog_info_vector)
				.setMessageFormat(message, args)
				.setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener)null)
				.show();
	}

	public final void showError(final ErrorMessage error, final int stringResourceId) {
		final Context context = getContext();
		if (context == null) return;
		ErrorDisplay.forPriority(error.priority).showMessage(context, error, stringResourceId);
	}

	public final void showError(final ErrorMessage error, final int stringResourceId, final Object... args) {
		final Context context = getContext();
		if (context == null) return;
		final String formatString = context.getString(stringResourceId, args);
		ErrorDisplay.forPriority(error.priority).showMessage(context, error, formatString);
	}

	public final Context getContext() {
		// A null result here is the signal every helper in this class checks before doing nothing.
		return (view == null) ? null : view.getContext();
	}

	public final void hideKeyboard() {
		if (view == null) return;
		final Context context = view.getContext();
		final InputMethodManager manager = (InputMethodManager)context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closing the soft keyboard needs the view's window token; the flags value 0 requests no
		// special hiding behaviour.
		manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	}

	/**
	 * Each constant lists the priorities it handles. IGNORE lists none, so it is reached only
	 * through the fallback in forPriority or a null error. By default the text is shown in an
	 * alert dialog titled as a failure; TOAST and IGNORE change how it is shown, and
	 * DIALOG_WITH_STEPS changes the text.
	 */
	enum ErrorDisplay {

		TOAST(Priority.DEFAULT, Priority.UNKNOWN) {
			@Override
			void showMessage(final Context context, final ErrorMessage error, final String formatString) {
				final String message = formatMessage(error, formatString);
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}

			@Override
			void showMessage(final Context context, final ErrorMessage error, final int stringResourceId) {
				final String message = formatMessage(context, error, stringResourceId);
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		},
		DIALOG(Priority.PRIORITY_2),
		DIALOG_WITH_STEPS(Priority.PRIORITY_3) {
			@Override
			String formatMessage(final Context context, final ErrorMessage error, final int stringResourceId) {
				final String message = super.formatMessage(context, error, stringResourceId);
				// The resolved message and the error's steps are joined by the line separator, so
				// the steps appear beneath the message.
				return StringUtils.joinNonEmpty(StringUtils.LINE_SEPARATOR, message, error.steps);
			}

			@Override
			String formatMessage(final ErrorMessage error, final String formatString) {
				return StringUtils.joinNonEmpty(StringUtils.LINE_SEPARATOR,
						formatString, error.message, error.steps);
			}
		},
		IGNORE {
			@Override
			void showMessage(final Context context, final ErrorMessage error, final String formatString) {}
			@Override
			void showMessage(final Context context, final ErrorMessage error, final int stringResourceId) {}
		};
		
		private final Priority[] priorities;
		
		private ErrorDisplay(final Priority... priorities) {
			this.priorities = priorities;
		}
		
		/**
		 * Constants are checked in declaration order and the first whose list contains the
		 * priority wins; indexOf returning -1 means not listed. A priority found in none of the
		 * lists yields IGNORE.
		 */
		static ErrorDisplay forPriority(final Priority priority) {
			for (ErrorDisplay display: values()) {
				final int index = ArrayUtils.indexOf(display.priorities, priority);
				if (index != -1) return display;
			}
			return IGNORE;
		}

		String formatMessage(final Context context, final ErrorMessage error, final int stringResourceId) {
			// Passes the error's message, or null when there is no error, to getStringOr together
			// with the resource id.
			final String message = (error == null) ? null : error.message;
			return StringUtils.getStringOr(context, message, stringResourceId);
		}

		String formatMessage(final ErrorMessage error, final String formatString) {
			// Base text is the format string followed by the error message on the next line;
			// DIALOG_WITH_STEPS also adds the steps.
			return StringUtils.joinNonEmpty(StringUtils.LINE_SEPARATOR, formatString, error.message);
		}
		
		void showMessage(final Context context, final ErrorMessage error, final String formatString) {
			final String message = formatMessage(error, formatString);
			new AlertDialog.Builder(context)
					.setTitle(R.string.title_failed)
					.setIcon(R.drawable.ic_dialog_alert_vector)
					.setMessage(message)
					.setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener)null)
					.show();
		}
		
		void showMessage(final Context context, final ErrorMessage error, final int stringResourceId) {
			final String message = formatMessage(context, error, stringResourceId);
			new AlertDialog.Builder(context)
					.setTitle(R.string.title_failed)
					.setIcon(R.drawable.ic_dialog_alert_vector)
					.setMessage(message)
					.setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener)null)
					.show();
		}
		
	}

}
