/*
 * Positive-button handler of DeleteRecordingsDialog. On confirm it wraps the dialog's recording
 * ids in a DeleteRecordingsRequest and publishes it on the application's event bus, which it
 * reaches through the dialog's context.
 */
package app.recording.ui;

import android.content.DialogInterface;

import app.config.BaseApplication;
import app.config.Event2;
import app.dialog2.AlertDialog;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final DeleteRecordingsDialog dialog;

    DeleteConfirmListener(
            final DeleteRecordingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface d, final int which) {
        final DeleteRecordingsDialog dialog = this.dialog;
        final AlertDialog alertDialog = (AlertDialog) d;
        // The ids are read when the button is pressed.
        final Event2 event = new DeleteRecordingsRequest(dialog.recordingIds);
        final BaseApplication application = (BaseApplication) alertDialog.getContext().getApplicationContext();
        application.eventBus.publish(event);
    }
}
