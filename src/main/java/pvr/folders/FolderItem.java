/*
 * Folder-list row that wraps one RecordingItem folder and shows the folder's name as its label.
 * MoveToFolderFragment reads the wrapped folder's id when the row is picked.
 */
package pvr.folders;

import android.content.Context;

import app.pvr.model.RecordingItem;

import com.alvavia.android.flowpanama.R;

final class FolderItem implements FolderListItem {
    final RecordingItem folder;

    FolderItem(RecordingItem folder) {
        this.folder = folder;
    }

    @Override
    public int getColorRes() {
        return R.color.pvr_folder_icon;
    }

    @Override
    public String getLabel(Context context) {
        return folder.name;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_pvr_select_folder_vector;
    }
}
