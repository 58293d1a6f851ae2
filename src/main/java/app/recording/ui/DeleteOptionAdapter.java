/*
 * Lists, as radio-button rows, the delete actions that apply to one recording. The constructor
 * filters the DeleteAction values once with isAvailable and keeps enum order. The list's checked
 * position indexes into that filtered array, so DeleteOptionsFragment can read the chosen action
 * back through getItem.
 */
package app.recording.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import app.pvr.model.RecordingItem;
import app.recording2.DeleteAction;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

final class DeleteOptionAdapter extends BaseAdapter {

    /**
     * Filtered once per adapter and fixed for its lifetime.
     */
    private final DeleteAction[] options;

    public DeleteOptionAdapter(
            final RecordingItem recording) {
        final DeleteAction[] allOptions = DeleteAction.values();
        final List<DeleteAction> options = new ArrayList<>();
        for (final DeleteAction action : allOptions) {
            if (action.isAvailable(recording)) {
                options.add(action);
            }
        }
        this.options = options.toArray(new DeleteAction[options.size()]);
    }

    @Override
    public final int getCount() {
        return this.options.length;
    }

    @Override
    public final Object getItem(final int position) {
        return this.options[position];
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are simply positions, so they are not stable across different recordings.
        return position;
    }

    @Override
    public final View getView(
            final int position,
            final View convertView,
            final ViewGroup parent) {
        final View convertView2;
        if (convertView == null) {
            convertView2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pvr_delete_option_list_item, parent, false);
        } else {
            convertView2 = convertView;
        }
        final DeleteAction item = this.options[position];
        // The row layout's root must be a RadioButton for this cast.
        final RadioButton itemButton = (RadioButton) convertView2;
        itemButton.setText(item.labelResId);
        // Rows start unchecked; the fragment reads the selection from the list's checked position,
        // not from the row.
        itemButton.setChecked(false);
        return convertView2;
    }
}
