/*
 * Adapter over a fixed array of FolderListItem rows that takes each row's text color, label and
 * start icon from the item. Positions double as item ids.
 */
package pvr.folders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

final class FolderListAdapter extends BaseAdapter {
    final private FolderListItem[] items;

    FolderListAdapter(FolderListItem[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();

        // Inflate the view if necessary.
        if (view == null) {
            LayoutInflater i = LayoutInflater.from(context);
            // The layout's root must be a TextView, because the row is cast to one below.
            view = i.inflate(R.layout.pvr_select_folder_list_item, parent, false);
        }

        // The row is a single TextView.
        TextView folderLabel = (TextView) view;

        // Populate the folder color, label and icon.
        FolderListItem folderItem = items[position];
        folderLabel.setTextColor(context.getResources().getColor(folderItem.getColorRes()));
        folderLabel.setText(folderItem.getLabel(context));
        // Only the left drawable is set; the zeros clear the other three slots.
        folderLabel.setCompoundDrawablesWithIntrinsicBounds(folderItem.getIconRes(), 0, 0, 0);
        return folderLabel;
    }
}
