/*
 * Builds the text-entry dialog for renaming one folder, pre-filled with its current name. The
 * rename button compares the typed name's position in folders with the folder's own position.
 * Equal positions return with nothing done, and another existing name shows an error. A new name
 * publishes a RenameFolderEvent and dismisses. folder must be set before create, which reads its
 * name.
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

public final class RenameFolderDialog extends EditTextDialog.Builder {
    public RecordingItem folder;

    public RecordingItem[] folders = new RecordingItem[0];

    public RenameFolderDialog(Context context) {
        super(context);
    }

    @Override
    public final <T extends CustomAlertDialog> T create() {
        setTitle(R.string.pvr_title_rename_folder);

        setHintResource(R.string.pvr_hint_edit_folder_name);
        // Pre-fills the edit field with the current name.
        params.text = folder.name;

        limitLength();

        setPositiveButton(R.string.button_rename_folder,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    EditTextDialog dialog2 = (EditTextDialog) dialog;
                    String newFolderName = dialog2.getText2();

                    // Example with folders [A, B] and folder B: typing B gives index 1 for both
                    // names, so nothing happens. Typing A gives 0, which shows an error. Typing C
                    // gives -1, which renames the folder.
                    int index = RecordingItem.indexOfName(folders, newFolderName);
                    if (RecordingItem.indexOfName(folders, folder.name) == index) {
                        return;
                    }
                    if (index != -1) {
                        // Folder name already exists
                        dialog2.showError(newFolderName);
                        return;
                    }

                    RenameFolderEvent event = new RenameFolderEvent(folder, newFolderName);

                    MintApplication application = (MintApplication)
                        dialog2.getContext().getApplicationContext();

                    application.eventBus.publish(event);

                    dialog.dismiss();
                }
            }, false);

        setNegativeButton(R.string.button_cancel, null);

        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_RENAME_FOLDER);

        return super.create();
    }
}
