/*
 * Shows a status message as the whole step, treating the inflated layout's root view itself as the
 * TextView.
 */
package app.profile.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import fragments.WizardSection;

public final class StatusStep extends WizardSection {

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.user_profile_creation_wizard_status, container, false);
        return view;
    }

    public final void setStatus(String text) {
        // Casts the root view, so the status layout's root must be a TextView or this throws
        // ClassCastException.
        final TextView view = (TextView) this.view;
        if (view == null)
            return;

        view.setText(text);
    }
}
