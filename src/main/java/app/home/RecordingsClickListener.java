/*
 * Header click listener that forwards every click to
 * RecordingsCategoryController.openRecordingsList and ignores the clicked view.
 */
package app.home;

import android.view.View;

final class RecordingsClickListener implements View.OnClickListener {

    private final RecordingsCategoryController controller;

    RecordingsClickListener(RecordingsCategoryController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.openRecordingsList();
    }
}
