/*
 * Contract for one folder-list row: the icon and color resources and the label that
 * FolderListAdapter applies.
 */
package pvr.folders;

import android.content.Context;

public interface FolderListItem {
    int getIconRes();

    String getLabel(Context context);

    int getColorRes();
}
