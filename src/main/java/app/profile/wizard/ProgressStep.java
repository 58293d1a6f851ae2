/*
 * Shows a progress layout whose message is fixed at construction from a string resource; the
 * wizard builds it with the creating-user string.
 */
package app.profile.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import fragments.WizardSection;

public final class ProgressStep extends WizardSection {

    private final int messageResId;

    public ProgressStep(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.user_profile_creation_wizard_progress, container, false);
        final TextView message = (TextView) view.findViewById(R.id.Message);
        // The resource id must resolve, or setText throws Resources.NotFoundException.
        message.setText(messageResId);
        return view;
    }
}
