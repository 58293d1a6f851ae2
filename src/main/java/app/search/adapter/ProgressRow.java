/*
 * A list row that stands in for one search category's results while they load. It inflates a small
 * layout and fills its text with that category's progress message. Two progress rows count as
 * equal when they belong to the same category.
 */
package app.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.items.ItemViewType;
import app.items.ItemViewFactory;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class ProgressRow extends ItemViewFactory {
    private final SearchCategory entityType;

    ProgressRow(SearchCategory entityType) {
        super(ItemViewType.PROGRESS);

        this.entityType = entityType;
    }

    @Override
    public final View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.general_shelf_progress_row, parent, false);
    }

    @Override
    public final void bindView(View view, BitmapService connection) {
        TextView text = (TextView)view.findViewById(R.id.ItemName);

        String message = entityType.getProgressMessage(text.getContext());

        text.setText(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProgressRow)) {
            return false;
        } else {
            ProgressRow other = (ProgressRow)obj;

            return (entityType == other.entityType);
        }
    }

    /**
     * Uses the category's ordinal, which agrees with equals because equal rows hold the same
     * category constant.
     */
    @Override
    public final int hashCode() {
        return entityType.ordinal();
    }
}
