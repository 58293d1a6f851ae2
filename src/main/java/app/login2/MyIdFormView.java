/*
 * Holds the form layout for profile-driven login fields and two maps keyed by field name.
 * MyIdFragment.refreshFields fills inputFields with one EditText per field, and errorViews with an
 * error line for each required field. login() reads both maps. Releasing the view empties them so
 * they never refer to views from a discarded layout.
 */
package app.login2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

import java.util.HashMap;
import java.util.Map;

public class MyIdFormView extends BaseView {
    /**
     * Rebuilt by refreshFields each time, so it only holds fields of the profile shown last.
     */
    final Map<String, EditText> inputFields = new HashMap<>();
    /**
     * Has entries only for fields that were required when the form was built.
     */
    final Map<String, TextView> errorViews = new HashMap<>();

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_primary_my_id_form, container, false);
    }

    @Override
    protected final void onViewReleased() {
        inputFields.clear();
        errorViews.clear();

        super.onViewReleased();
    }

    /**
     * Calls the submit listener, with the edited text view as the clicked view, when the Done
     * action fires. Every other action returns false, so Next keeps its default focus move.
     */
    static final class ImeSubmitListener implements TextView.OnEditorActionListener {
        private final View.OnClickListener submitListener;

        public ImeSubmitListener(View.OnClickListener submitListener) {
            this.submitListener = submitListener;
        }

        @Override
        public final boolean onEditorAction(final TextView editText, final int actionId, final KeyEvent keyEvent) {
            final boolean rc;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitListener.onClick(editText);
                rc = true;
            } else {
                rc = false;
            }

            return rc;
        }
    }
}
