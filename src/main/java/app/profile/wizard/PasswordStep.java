/*
 * Builds the PIN step, where a toggle enables PIN entry and its checked-change listener shows or
 * hides both PIN fields and their error labels together. The wizard sets the length requirement,
 * reads the two entries and pushes error text through the public methods, each of which does
 * nothing while the view is null. The getters return text only from visible fields, so with the
 * toggle off both entries read as empty strings.
 */
package app.profile.wizard;

import android.content.res.Resources;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import fragments.WizardSection;

public final class PasswordStep extends WizardSection {
    private final int messageResId = R.string.user_profile_creation_message_pin;
    private final int enableResId = R.string.user_profile_creation_enable_pin;
    private final int hintResId = R.string.user_profile_creation_hint_enter_pin;
    private final int retypeHintResId = R.string.user_profile_creation_hint_retype_pin;

    /**
     * One shared listener keeps field visibility in step with the toggle: checked shows inputs and
     * error labels, unchecked collapses them with GONE.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked)
                showErrors();
            else
                hideErrors();
        }
    };

    private static CompoundButton findEnableToggle(View view) {
        return (CompoundButton) view.findViewById(R.id.EnableToggle);
    }

    private static EditText findPasswordFirst(View view) {
        return (EditText) view.findViewById(R.id.PasswordFirst);
    }

    private static TextView findPasswordFirstError(View view) {
        return (TextView) view.findViewById(R.id.PasswordFirstError);
    }

    private static EditText findPasswordSecond(View view) {
        return (EditText) view.findViewById(R.id.PasswordSecond);
    }

    private static TextView findPasswordSecondError(View view) {
        return (TextView) view.findViewById(R.id.PasswordSecondError);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.user_profile_creation_wizard_password, container, false);
        {
            // The enable text goes into a separate CheckboxMessage TextView rather than onto the
            // toggle itself.
            final TextView message = (TextView) view.findViewById(R.id.CheckboxMessage);
            message.setText(enableResId);
        }

        final CompoundButton toggle = findEnableToggle(view);
        // Attaching the listener does not fire it, so the fields' initial visibility comes from
        // the layout, not from the toggle's starting state.
        toggle.setOnCheckedChangeListener(checkedListener);

        final EditText first = findPasswordFirst(view);
        first.setHint(hintResId);

        final EditText second = findPasswordSecond(view);
        second.setHint(retypeHintResId);

        return view;
    }

    /**
     * Package-private so the listener can call it; it makes all four PIN views visible, including
     * the error labels even when they hold no text.
     */
    final void showErrors() {
        final View view = this.view;
        if (view == null)
            return;

        findPasswordFirst(view).setVisibility(View.VISIBLE);
        findPasswordFirstError(view).setVisibility(View.VISIBLE);
        findPasswordSecond(view).setVisibility(View.VISIBLE);
        findPasswordSecondError(view).setVisibility(View.VISIBLE);
    }

    /**
     * The count serves both as the format argument of the message string and as the maximum length
     * of each field. For 4, the message is formatted with 4 and each field accepts at most 4
     * characters. Each call replaces the fields' whole filter arrays.
     */
    public final void setLengthRequirement(int numberOfCharacters) {
        final View view = this.view;
        if (view == null)
            return;

        final Resources res = view.getResources();
        final String label = res.getString(messageResId, numberOfCharacters);
        final TextView message = (TextView) view.findViewById(R.id.Message);
        message.setText(label);

        findPasswordFirst(view).setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(numberOfCharacters)
        });
        findPasswordSecond(view).setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(numberOfCharacters)
        });
    }

    /**
     * Sets only the text; unlike setSecondError, this leaves the label's visibility as it is.
     */
    public final void setFirstError(String message) {
        final View view = this.view;
        if (view == null)
            return;

        findPasswordFirstError(view).setText(message);
    }

    /**
     * GONE rather than INVISIBLE is what makes getPasswordFirst and getPasswordSecond return empty
     * strings while the toggle is off.
     */
    final void hideErrors() {
        final View view = this.view;
        if (view == null)
            return;

        findPasswordFirst(view).setVisibility(View.GONE);
        findPasswordFirstError(view).setVisibility(View.GONE);
        findPasswordSecond(view).setVisibility(View.GONE);
        findPasswordSecondError(view).setVisibility(View.GONE);
    }

    public final void setSecondError(String message) {
        final View view = this.view;
        if (view == null)
            return;

        final TextView error = findPasswordSecondError(view);
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    public final void clear() {
        final View view = this.view;
        if (view == null)
            return;

        findPasswordFirst(view).setText("");
        findPasswordFirstError(view).setText("");
        findPasswordSecond(view).setText("");
        findPasswordSecondError(view).setText("");
        // setChecked(false) fires the listener only if the toggle was checked, so hideErrors is
        // called explicitly afterwards to collapse the fields in every case.
        findEnableToggle(view).setChecked(false);
        hideErrors();
    }

    /**
     * Returns an empty string when the view is null or the field is not visible; text typed before
     * the field was hidden stays in the field but is ignored.
     */
    public final String getPasswordFirst() {
        final View view = this.view;
        if (view == null)
            return "";

        final EditText input = findPasswordFirst(view);
        if (input.getVisibility() == View.VISIBLE)
            return input.getText().toString();
        return "";
    }

    /**
     * Follows the same visibility rule as getPasswordFirst; comparing the two entries is up to the
     * caller.
     */
    public final String getPasswordSecond() {
        final View view = this.view;
        if (view == null)
            return "";

        final EditText input = findPasswordSecond(view);
        if (input.getVisibility() == View.VISIBLE)
            return input.getText().toString();
        return "";
    }
}
