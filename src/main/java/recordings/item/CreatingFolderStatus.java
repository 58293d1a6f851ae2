/*
 * Item status for a folder being created, rendered as a progress string resource formatted with
 * the folder name.
 */
package recordings.item;

import com.alvavia.android.flowpanama.R;

import pvr.list.ItemState;
import pvr.list.StatusItem;

public final class CreatingFolderStatus implements ItemStatus {
    private final String folderName;

    public CreatingFolderStatus(String name) {
        folderName = name;
    }

    @Override
    public ItemState getStatus() {
        return new StatusItem(R.string.pvr_message_folder_creating_progress, folderName);
    }
}
