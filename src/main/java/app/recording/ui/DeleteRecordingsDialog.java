/*
 * Builds the confirmation dialog for deleting several selected recordings at once. Callers set
 * recordingIds before create(). Its length picks the plural title, and DeleteConfirmListener
 * publishes those ids when the delete button is pressed.
 */
package app.recording.ui;

import android.content.Context;
import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.dialog.CustomAlertDialog;
import app.dialog2.AlertDialog;

import com.alvavia.android.flowpanama.R;

/**
 * Recordings deletion dialog
 */
public final class DeleteRecordingsDialog extends AlertDialog.Builder {

    public long[] recordingIds;
    {
        // Defaults to an empty array so create() works with a count of zero when no ids were set.
        this.recordingIds = new long[0];
    }

    public DeleteRecordingsDialog(
            final Context context) {
        super(context);
    }

    @Override
    public final <T extends CustomAlertDialog> T create() {
        final int quantity = this.recordingIds.length;
        final Resources resources = this.context.getResources();
        // The empty Object array passes no format arguments; the count only selects the plural
        // form.
        final String title = resources.getQuantityString(R.plurals.pvr_deletion_title_delete_selected, quantity, new Object[0]);
        setTitle(title);
        setIcon(R.drawable.ic_dialog_alert_vector);
        setMessageFormat(R.string.pvr_message_confirmation_delete_selected_recordings);
        setNegativeButton(R.string.button_cancel, null);
        setPositiveButton(R.string.button_delete_recording, new DeleteConfirmListener(this));
        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_CANCEL_CONFIRMATION);
        return super.create();
    }
}
