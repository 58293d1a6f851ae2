/*
 * Helpers for views built around ViewAnimator state switchers: one flips a switcher to a given
 * child, another fills the message state with text formatted from an error.
 */
package app.vod.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.BaseView;

public abstract class ViewAnimatorBase extends BaseView {

    /**
     * id must name a ViewAnimator inside v, since the lookup result is used without a null check.
     */
    public static ViewAnimator showChild(final View v, final int id, final int child) {
        final ViewAnimator pager = (ViewAnimator) v.findViewById(id);
        pager.setDisplayedChild(child);
        return pager;
    }

    protected final ViewAnimator findAnimator(final int id, final int child) {
        if (view == null) return null;
        return showChild(view, id, child);
    }

    protected final void showMessage(final int id, final ErrorMessage errorMessage, final int fallbackFormat) {
        // With no context nothing is formatted, and findAnimator returns null while view is unset,
        // so the call does nothing outside a live view.
        if (getContext() == null) return;
        final String msg = formatMessage(errorMessage, fallbackFormat);
        // Child 1 is the message state and must be a TextView.
        final ViewAnimator stateAnimator = findAnimator(id, 1);
        if (stateAnimator != null) {
            ((TextView) stateAnimator.getChildAt(1)).setText(msg);
        }
    }
}
