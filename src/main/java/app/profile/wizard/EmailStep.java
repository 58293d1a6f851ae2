/*
 * Configures the shared single-input step for e-mail entry. The superclass inflates the layout
 * with the standard e-mail message and hint and no length limit. This subclass then switches the
 * field to e-mail text input and lets the wizard swap the prompt between the required and optional
 * wording.
 */
package app.profile.wizard;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class EmailStep extends SingleEditStep {

    private final int messageResId = R.string.user_profile_creation_message_profile_email;
    private final int optionalMessageResId = R.string.user_profile_creation_message_profile_email_optional;

    public EmailStep() {
        // A max length of 0 makes SingleEditStep install an empty filter array, so the e-mail
        // field has no length limit.
        super(
                R.string.user_profile_creation_message_profile_email,
                R.string.user_profile_creation_hint_enter_email,
                0
        );
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = super.createView(inflater, container);

        final EditText edit = findInput(view);
        edit.setInputType(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        );
        return view;
    }

    /**
     * Calls made while the view is null have no effect, so this only takes hold once the view
     * exists; passing false restores the required wording.
     */
    public final void setEmailOptional(boolean optional) {
        final View view = this.view;
        if (view == null)
            return;

        final int messageRes = optional
                ? optionalMessageResId
                : messageResId;
        final TextView message = findMessage(view);
        message.setText(messageRes);
    }
}
