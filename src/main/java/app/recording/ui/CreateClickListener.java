/*
 * Click handler for the create button; it forwards the click to the fragment's submitCreate, which
 * validates the input and publishes the request.
 */
package app.recording.ui;

import android.view.View;

final class CreateClickListener implements View.OnClickListener {

    private final CreateRecordingFragment fragment;

    CreateClickListener(
            final CreateRecordingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.submitCreate();
    }
}
