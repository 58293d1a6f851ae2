/*
 * Folder-list row that offers creating a new folder, with its own color and icon to set it apart
 * from existing folders.
 */
package pvr.folders;

import android.content.Context;

import com.alvavia.android.flowpanama.R;

public final class NewFolderItem implements FolderListItem {
    @Override
    public int getColorRes() {
        return R.color.pvr_new_folder_icon;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_pvr_new_folder_vector;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.pvr_label_add_new_folder);
    }
}
