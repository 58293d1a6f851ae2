/*
 * Reusable wizard step with one prompt, one text input and one error label, parameterised by
 * message and hint resources and an optional length limit. createView inflates the shared layout
 * and applies those values. The public accessors then read or write the input and error text;
 * while the view is null, getInput returns an empty string and the setters do nothing. EmailStep
 * builds on the protected find helpers.
 */
package app.profile.wizard;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import fragments.WizardSection;

public class SingleEditStep extends WizardSection {

    private final int messageResId;
    private final int hintResId;
    private final int maxLength;

    public SingleEditStep(int messageResId, int hintResId, int maxLength) {
        this.messageResId = messageResId;
        this.hintResId = hintResId;
        this.maxLength = maxLength;
    }

    /**
     * Protected so subclasses can adjust the prompt and input after calling super.createView.
     */
    protected static TextView findMessage(View view) {
        return (TextView) view.findViewById(R.id.Message);
    }

    protected static EditText findInput(View view) {
        return (EditText) view.findViewById(R.id.Input);
    }

    private static TextView findErrorMessage(View view) {
        return (TextView) view.findViewById(R.id.ErrorMessage);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.user_profile_creation_wizard_single_edit, container, false);

        final TextView message = findMessage(view);
        message.setText(messageResId);

        final EditText edit = findInput(view);
        edit.setHint(hintResId);

        // A positive value installs a single LengthFilter, for example 100 for the profile name.
        // Zero or a negative value sets an empty filter array, which removes any limit the layout
        // declared.
        if (maxLength > 0) {
            edit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        } else {
            edit.setFilters(new InputFilter[0]);
        }

        return view;
    }

    public final String getInput() {
        final View view = this.view;
        return view == null ? "" : findInput(view)
                .getText()
                .toString();
    }

    public final void setErrorResource(int resId) {
        final View view = this.view;
        if (view == null)
            return;

        final TextView error = findErrorMessage(view);
        error.setText(resId);
    }

    /**
     * Writing new input also blanks the error label, so an earlier error does not stay next to the
     * replaced text.
     */
    public final void setInput(String text) {
        final View view = this.view;
        if (view == null)
            return;

        findInput(view).setText(text);
        findErrorMessage(view).setText("");
    }

    public final void setError(String message) {
        final View view = this.view;
        if (view == null)
            return;

        findErrorMessage(view).setText(message);
    }
}
