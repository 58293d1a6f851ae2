/*
 * Shows the automatic login screen, whose layout holds a ViewAnimator that flips between a
 * progress page and an error page. switchToPage selects a page and returns the animator, and
 * showError uses that return value to fill the ErrorInfo text on page 1. Every method first reads
 * the inherited view field and does nothing, or returns null, when it is null.
 */
package app.login2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class AutoLoginFragment extends BaseView {
    /**
     * Returns the ViewAnimator itself typed as View, so callers can search its children; null when
     * no view exists.
     */
    final View switchToPage(final int page) {
        final View view = this.view;
        final View rc;

        if (view == null) {
            rc = null;
        } else {
            final ViewAnimator switcher;
            rc = switcher = view.findViewById(R.id.ViewSwitcher);
            switcher.setDisplayedChild(page);
        }

        return rc;
    }

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_primary_auto, container, false);
    }

    /**
     * Attaches the listener to the TryAgain button; the button's page is not switched here.
     */
    final void setTryAgainListener(final View.OnClickListener onClickListener) {
        final View view = this.view;

        if (view == null)
            return;

        view.findViewById(R.id.TryAgain).setOnClickListener(onClickListener);
    }

    final void showError(final ErrorMessage error) {
        final View view = switchToPage(1);

        if (view == null)
            return;

        // The error and login_error_common are both handed to formatMessage to build the text.
        final String errorMessage = formatMessage(error, R.string.login_error_common);
        final TextView errorInfo = view.findViewById(R.id.ErrorInfo);
        errorInfo.setText(errorMessage);
    }
}
