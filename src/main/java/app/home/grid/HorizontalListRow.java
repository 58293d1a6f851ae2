/*
 * Builds a home shelf row whose items scroll in a horizontal nested list, one tile per media item.
 * The adapter inflates each tile with createItemView, sized by the given TileSize, then fills it
 * with bindItem. The header gets the category title and, when a click listener was given, a
 * visible more button. The container height comes from the VOD tile size, not from the row's own
 * sizer.
 */
package app.home.grid;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import app.epg.view.TileSize;
import app.home.HomeCategory;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class HorizontalListRow extends ShelfRow {
    /**
     * The items array is kept as given, not copied, so later changes to it show up in the row.
     */
    HorizontalListRow(
            HomeCategory category,
            View.OnClickListener clickListener,
            TileSize sizer,
            ChannelLookup<ChannelItem> epgManager,
            MediaItem[] itemsSource) {

        super(LayoutType.HORIZONTAL_LIST, ContainerKind.LIST, category);
        this.clickListener = clickListener;
        this.sizer = sizer;
        this.epgManager = epgManager;
        items = itemsSource;
    }

    @Override
    final View createItemView(ViewGroup parent, int position) {
        ContentItemType.forItem(items[position]);
        View result = ContentItemType.inflateGridItem(LayoutInflater.from(parent.getContext()), parent);
        Resources rs = parent.getResources();
        // Every tile gets the same fixed size from the sizer, whatever the item type.
        int width = sizer.getWidth(rs);
        int height = sizer.getHeight(rs);
        result.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return result;
    }

    @Override
    final void bindItem(View view, int position, BitmapService cache) {
        MediaItem item = items[position];
        ContentItemType.forItem(item).bindCompact(view, item, cache, epgManager);
    }

    @Override
    final void bindHeader(View view, BitmapService cache, android.view.View.OnClickListener clickListener) {
        TextView title = (TextView) view.findViewById(R.id.Title);
        title.setText(category.titleRes);
        View moreButton = view.findViewById(R.id.MoreButton);
        // The listener checked here is the one given at construction. When it is null, the more
        // button is hidden and no listener is set on the title.
        if (this.clickListener == null) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            title.setOnClickListener(this.clickListener);
            moreButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    final int getColumnCount() {
        // The adapter reports this value as the child type of this group.
        return ContentItemType.getDefaultSpan();
    }

    @Override
    final NestedListView createContainer(ViewGroup parent) {
        NestedListView result = super.createContainer(parent);
        // Fixed to the VOD tile height, so a sizer taller than a VOD tile would be clipped by the
        // container.
        int height = TileSize.VOD.getHeight(parent.getResources());
        result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return result;
    }

    @Override
    final Object getItem(int position) {
        return items[position];
    }

    @Override
    final int getCount() {
        return items.length;
    }

    private final View.OnClickListener clickListener;
    private final TileSize sizer;
    /**
     * Package-visible so that ShelfAdapter.addRow can return the array the row ended up with.
     */
    final MediaItem[] items;
    private final ChannelLookup<ChannelItem> epgManager;
}
