/*
 * Item status shown while a folder is renamed, rendered as a progress string formatted with the
 * folder's name.
 */
package recordings.item;

import com.alvavia.android.flowpanama.R;

import pvr.list.ItemState;
import pvr.list.StatusItem;

public final class RenamingFolderStatus implements ItemStatus {
    private final String folderName;

    public RenamingFolderStatus(String name) {
        folderName = name;
    }

    @Override
    public ItemState getStatus() {
        return new StatusItem(R.string.pvr_message_folder_renaming_progress, folderName);
    }
}
