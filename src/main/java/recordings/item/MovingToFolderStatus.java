/*
 * Item status shown while recordings move into a folder, rendered as a progress string formatted
 * with the folder's name.
 */
package recordings.item;

import com.alvavia.android.flowpanama.R;

import pvr.list.ItemState;
import pvr.list.StatusItem;

public final class MovingToFolderStatus implements ItemStatus {
    private final String folderName;

    public MovingToFolderStatus(String name) {
        folderName = name;
    }

    @Override
    public ItemState getStatus() {
        return new StatusItem(R.string.pvr_message_moving_to_folder_progress, folderName);
    }
}
