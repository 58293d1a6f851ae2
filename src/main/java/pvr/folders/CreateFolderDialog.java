/*
 * Builds the text-entry dialog that names a new folder. The create button checks the typed name
 * against folders. On a match it shows an error and keeps the dialog open. Otherwise it publishes
 * a CreateFolderEvent with the name and recordingIds on the application's event bus and then
 * dismisses. Both public arrays default to empty, so if folders is never set, no name is rejected.
 */
package pvr.folders;

import android.content.Context;
import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.MintApplication;
import app.dialog.CustomAlertDialog;
import app.dialog2.EditTextDialog;
import app.pvr.model.RecordingItem;

import com.alvavia.android.flowpanama.R;

public final class CreateFolderDialog extends EditTextDialog.Builder {
    /**
     * Recordings to place into the new folder; they go into the event as they are.
     */
    public long[] recordingIds = new long[0];

    public RecordingItem[] folders = new RecordingItem[0];

    public CreateFolderDialog(Context context) {
        super(context);
    }

    @Override
    public final <T extends CustomAlertDialog> T create() {
        setTitle(R.string.pvr_title_create_folder);

        setHintResource(R.string.pvr_hint_new_folder_name);

        limitLength();

        setPositiveButton(R.string.button_create_folder,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    EditTextDialog dialog2 = (EditTextDialog) dialog;
                    String newFolderName = dialog2.getText2();

                    // The dialog is dismissed by hand below, so returning here leaves it open with
                    // the error shown.
                    int index = RecordingItem.indexOfName(folders, newFolderName);
                    if (index != -1) {
                        dialog2.showError(newFolderName);
                        return;
                    }

                    CreateFolderEvent event = new CreateFolderEvent(newFolderName, recordingIds);

                    MintApplication application = (MintApplication)
                        dialog2.getContext().getApplicationContext();

                    application.eventBus.publish(event);

                    dialog.dismiss();
                }
            }, false);

        setNegativeButton(R.string.button_cancel, null);

        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_CREATE_FOLDER);

        return super.create();
    }
}
