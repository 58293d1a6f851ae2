/*
 * A list row heading one search category's shelf. It shows the category title and, when a click
 * listener is given, makes both the title and a more button clickable. Rows compare equal by
 * category.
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

final class TitleRow extends ItemViewFactory {
    private final SearchCategory entityType;
    private final View.OnClickListener moreClickListener;

    TitleRow(SearchCategory entityType,
        View.OnClickListener moreClickListener
    ) {
        super(ItemViewType.TITLE);

        this.entityType = entityType;

        this.moreClickListener = moreClickListener;
    }

    @Override
    public final View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.general_shelf_title, parent, false);
    }

    @Override
    public final void bindView(View view, BitmapService connection) {
        TextView title = (TextView)view.findViewById(R.id.Title);

        String text = entityType.getTitle(title.getContext());

        title.setText(text);

        View moreButton = view.findViewById(R.id.MoreButton);
        // With no listener the more button is hidden and the title gets no handler. Otherwise both
        // views are tagged with the category, which is how the shared listener tells which shelf
        // was chosen.
        if (moreClickListener == null) {
            moreButton.setVisibility(View.GONE);
        } else {
            title.setOnClickListener(moreClickListener);
            title.setTag(entityType);

            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(moreClickListener);
            moreButton.setTag(entityType);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TitleRow)) {
            return false;
        } else {
            TitleRow other = (TitleRow)obj;

            return (entityType == other.entityType);
        }
    }

    /**
     * Agrees with equals, which compares only the category constant.
     */
    @Override
    public final int hashCode() {
        return entityType.ordinal();
    }
}
