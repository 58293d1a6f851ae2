/*
 * Click handler for the cancel button of the recording options page; it leaves the page by going
 * back in the fragment's nested navigation.
 */
package app.recording.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final CreateRecordingFragment fragment;

    CancelClickListener(
            final CreateRecordingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.getNestedNavigationManager().goBack();
    }
}
