/*
 * Folder-list row for the default folder, using the shared folder color and icon and a localized
 * label. MoveToFolderFragment publishes folder id 0 when this row is picked.
 */
package pvr.folders;

import android.content.Context;

import com.alvavia.android.flowpanama.R;

final class DefaultFolderItem implements FolderListItem {
    @Override
    public int getColorRes() {
        return R.color.pvr_folder_icon;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.pvr_label_default_folder);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_pvr_select_folder_vector;
    }
}
