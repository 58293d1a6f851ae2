/*
 * Base for rows that draw everything in their header view and have no nested children. It reports
 * zero items, creates blank item views, and shrinks its nested container to zero size so that it
 * takes no space. bindTitle fills a title block and shows the more button only when a listener is
 * given.
 */
package app.home.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.HomeCategory;
import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

abstract class TitledRow extends ShelfRow {

    TitledRow(LayoutType layoutType, HomeCategory category) {
        super(layoutType, ContainerKind.EMPTY, category);
    }

    @Override
    final View createItemView(ViewGroup parent, int row) {
        return new View(parent.getContext());
    }

    @Override
    final Object getItem(int position) {
        // No children are ever requested, because getCount returns 0.
        return "";
    }

    @Override
    final int getCount() {
        return 0;
    }

    @Override
    final void bindItem(View view, int position, BitmapService cache) {}

    @Override
    final int getColumnCount() {
        return 0;
    }

    @Override
    final NestedListView createContainer(ViewGroup parent) {
        NestedListView listView = super.createContainer(parent);
        // A 0 by 0 size hides the container, which the nested list still asks for.
        listView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return listView;
    }

    protected static void bindTitle(View header, HomeCategory category, View.OnClickListener clickListener) {
        // The header takes clicks itself even when no listener is set.
        header.setClickable(true);
        TextView textView = (TextView) header.findViewById(R.id.Title);
        textView.setText(category.titleRes);
        View moreButton = header.findViewById(R.id.MoreButton);
        // A reused title block keeps any listeners it had from an earlier bind when no new
        // listener is given.
        if (clickListener == null) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            textView.setOnClickListener(clickListener);
            moreButton.setOnClickListener(clickListener);
        }
    }
}
