/*
 * Shows a category as a titled vertical stack of compact item views with a fixed row count.
 * createView appends rowCount item views after the title, each with a fixed height. bindHeader
 * fills them in order and hides the rows that have no item. The two static helpers are shared with
 * PagerWithListRow, and the container passed to bindItemViews must first have been filled by
 * addItemViews with the same rowCount.
 */
package app.home.grid;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import app.home.HomeCategory;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class VerticalListRow extends TitledRow {

    public VerticalListRow(HomeCategory category, ChannelLookup<ChannelItem> epgManager, int rowCount,
            MediaItem[] itemsSource) {
        super(LayoutType.VERTICAL_LIST, category);
        this.itemSource = epgManager;
        this.rowCount = rowCount;
        // Capped at rowCount so that every item has a pre-inflated view.
        items = truncateItems(itemsSource, rowCount);
    }

    @Override
    final View createView(ViewGroup parent) {
        LinearLayout result = (LinearLayout) super.createView(parent);
        // One height from resources is used for every row, so the row's total height is rowCount
        // times this value.
        Resources rs = parent.getContext().getResources();
        int height = rs.getDimensionPixelSize(R.dimen.homeListItemHeight);
        addItemViews(result, rowCount, height);
        return result;
    }

    @Override
    final void bindHeader(View view, BitmapService cache, View.OnClickListener clickListener) {
        bindTitle(view.findViewById(R.id.TitleContainer), category, null);
        LinearLayout listContainer = (LinearLayout) view;
        // Child 0 is the title, the item views follow it.
        bindItemViews(cache, clickListener, itemSource, listContainer, rowCount, 1, items);
    }

    /**
     * Inflating with attachToRoot false and then calling addView keeps the parent's params type.
     * Width and height are then overridden.
     */
    final static void addItemViews(LinearLayout listContainer, int rowCount, int height) {
        LayoutInflater inflater = LayoutInflater.from(listContainer.getContext());
        for (int i = 0; i < rowCount; i++) {
            View item = inflater.inflate(R.layout.content_brief_list_item, listContainer, false);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height;
            listContainer.addView(item);
        }
    }

    final static void bindItemViews(BitmapService cache, View.OnClickListener clickListener,
    		ChannelLookup<ChannelItem> epgManager, LinearLayout itemViews,
            int rowCount, int itemTranslationRow, MediaItem[] itemSource) {
        for (int i = 0; i < rowCount; i++) {
            // itemTranslationRow skips leading children. With 1, item 0 reads child 1, just after
            // the title.
            View item = itemViews.getChildAt(i + itemTranslationRow);
            // With 3 items and rowCount 5, the last two views are hidden, and their tag and
            // listener are cleared so they hold no stale item.
            if (i < itemSource.length) {
                item.setVisibility(View.VISIBLE);
                MediaItem m = itemSource[i];
                ContentItemType.forItem(m).bindSimple(item, m, cache, epgManager);
                // The tag carries the item, so one shared click listener can tell which item was
                // clicked.
                item.setTag(m);
                item.setOnClickListener(clickListener);
            } else {
                item.setVisibility(View.GONE);
                item.setTag(null);
                item.setOnClickListener(null);
            }
        }
    }

    public final MediaItem[] items;
    private final int rowCount;
    private final ChannelLookup<ChannelItem> itemSource;
}
