/*
 * Builds the confirmation dialog for cancelling or deleting a recording. Callers fill the public
 * fields before calling create(). deleteOption supplies the title and the confirmation text. The
 * other fields are read later by CreateConfirmListener when the user confirms, and it turns them
 * into an event through messageFactory.
 */
package app.recording.ui;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.dialog.CustomAlertDialog;
import app.dialog2.AlertDialog;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;
import app.recording2.DeleteAction;
import app.recording2.RecordingViewType;

import com.alvavia.android.flowpanama.R;

/**
 * Recording cancellation dialog
 */
public final class CreateCancelDialog extends AlertDialog.Builder {

    public ProgramItem program;

    public RecordingItem recording;

    public long[] recordingIds;

    public DeleteAction deleteOption;

    public RecordingViewType messageFactory;

    public CreateCancelDialog(
            final Context context) {
        super(context);
    }

    @Override
    public final <T extends CustomAlertDialog> T create() {
        setIcon(R.drawable.ic_dialog_alert_vector);
        final String title = this.deleteOption.getTitle(this.context);
        setTitle(title);
        final String message = this.deleteOption.getConfirmMessage(this.context);
        setMessage(message);
        // A null listener means the negative button only closes the dialog.
        setNegativeButton(R.string.button_cancel, null);
        setPositiveButton(R.string.button_confirm, new CreateConfirmListener(this));
        // Sent on each create() call, so building the dialog twice reports two page views.
        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_CANCEL_CONFIRMATION);
        return super.create();
    }
}
