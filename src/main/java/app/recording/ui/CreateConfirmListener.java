/*
 * Positive-button handler of CreateCancelDialog. On confirm it asks the dialog's messageFactory
 * for an event built from the dialog's program, recording, ids and delete option, then publishes
 * it on the application's event bus.
 */
package app.recording.ui;

import android.content.DialogInterface;

import app.config.BaseApplication;
import app.config.Event2;
import app.dialog2.AlertDialog;

final class CreateConfirmListener implements DialogInterface.OnClickListener {

    private final CreateCancelDialog dialog;

    CreateConfirmListener(
            final CreateCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface d, final int which) {
        final CreateCancelDialog dialog = this.dialog;
        final AlertDialog alertDialog = (AlertDialog) d;
        // The dialog's fields are read at click time, not when this listener was built.
        final Event2 event = dialog.messageFactory.create(dialog.program, dialog.recording, dialog.recordingIds, dialog.deleteOption);
        final BaseApplication application = (BaseApplication) alertDialog.getContext().getApplicationContext();
        application.eventBus.publish(event);
    }
}
