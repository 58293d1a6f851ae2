/*
 * Presents the administrator question as a radio group with FlagTrue and FlagFalse buttons. The
 * prompt is set when the view is created, and the boolean is mapped to and from whichever button
 * is checked.
 */
package app.profile.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import fragments.WizardSection;

public final class YesNoStep extends WizardSection {

    private final int messageResId = R.string.user_profile_creation_message_administrator;

    private static RadioGroup findGroup(View view) {
        return (RadioGroup) view.findViewById(R.id.Group);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.user_profile_creation_wizard_yes_no_selector, container, false);
        final TextView message = (TextView) view.findViewById(R.id.Message);
        message.setText(messageResId);

        return view;
    }

    /**
     * RadioGroup.check selects one button and unchecks the other, so exactly one flag is checked
     * afterwards.
     */
    public final void setAdministrator(boolean isAdministrator) {
        final View view = this.view;
        if (view == null)
            return;

        final int selectedId = isAdministrator
                ? R.id.FlagTrue
                : R.id.FlagFalse;

        final RadioGroup group = findGroup(view);
        group.check(selectedId);
    }

    /**
     * Defaults to true when no view exists. With a view, any state other than FlagTrue being
     * checked reads as false, including no selection, where the group reports -1.
     */
    public final boolean isYes() {
        final View view = this.view;
        if (view == null)
            return true;

        final RadioGroup group = findGroup(view);
        return group.getCheckedRadioButtonId() == R.id.FlagTrue;
    }
}
