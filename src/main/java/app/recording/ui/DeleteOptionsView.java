/*
 * View holder for the deletion options sheet; it inflates the list layout and sets its title text
 * from a string resource.
 */
package app.recording.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class DeleteOptionsView extends BaseView {

    @Override
    public final View createView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle state) {
        return inflater.inflate(R.layout.pvr_delete_option_list, container, false);
    }

    /**
     * The view must already exist; DeleteOptionsFragment calls this from onViewCreated.
     */
    public final void setTitle(
            final int stringId) {
        ((TextView) this.view.findViewById(R.id.Title)).setText(stringId);
    }
}
