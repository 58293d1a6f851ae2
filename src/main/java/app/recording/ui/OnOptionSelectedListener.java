/*
 * Callback for when the user picks a recording rule on the options page.
 */
package app.recording.ui;

import app.pvr.model.RecordingRule;

public interface OnOptionSelectedListener {

    void onOptionSelected(final RecordingRule option);
}
