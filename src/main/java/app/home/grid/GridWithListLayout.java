/*
 * Builds a home row with a tiled grid of items beside a fixed-width vertical list. The list shows
 * the category that follows this row's category. createView sizes the grid from the parent width
 * and gives each list item an equal share of the grid's height. bindHeader then fills both parts,
 * or shows a loading message for a part whose slot array is null. withGridSlots returns a new
 * instance with new grid items instead of changing this one.
 */
package app.home.grid;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.home.HomeCategory;
import app.home.SlotGridAdapter;
import lookup.ChannelLookup;
import app.model2.MediaItem;

/**
 * Displays a feed with a grid and a vertical list of fixed width beside it.
 */
public final class GridWithListLayout extends TitledRow {

    private final ChannelLookup<ChannelItem> items;
    private final int rowCount;
    private final int columnCount;
    private final SlotGridAdapter gridAdapter;
    /**
     * Null means the grid data has not loaded yet, and bindHeader shows the loading child;
     * listSlots follows the same rule.
     */
    public final MediaItem[] gridSlots;
    private final int listCount;
    private final MediaItem[] listSlots;

    public GridWithListLayout(HomeCategory category, ChannelLookup<ChannelItem> items, int rowCount,
                              int columnCount, MediaItem[] gridSlots,
                              int listCount, MediaItem[] listSlots) {
        super(LayoutType.RANDOM_GRID_WITH_VERTICAL_LIST, category);
        this.items = items;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        // The adapter lays out tiles over rowCount by columnCount, with SlotSizeChooser picking
        // each tile's shape; its slot count is the limit handed to truncateItems for the grid
        // items, and listCount is the limit for the list.
        this.gridAdapter = new SlotGridAdapter(rowCount, columnCount, new SlotSizeChooser());
        this.gridSlots = truncateItems(gridSlots, gridAdapter.slots.length);
        this.listCount = listCount;
        this.listSlots = truncateItems(listSlots, listCount);
    }

    /**
     * Takes an existing adapter instead of building one from SlotSizeChooser; withGridSlots passes
     * a copy made from the current adapter.
     */
    private GridWithListLayout(HomeCategory category, ChannelLookup<ChannelItem> items,
                               int rowCount, int columnCount, MediaItem[] gridSlots, int listCount,
                               MediaItem[] listSlots, SlotGridAdapter gridAdapter) {
        super(LayoutType.RANDOM_GRID_WITH_VERTICAL_LIST, category);
        this.items = items;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.gridAdapter = gridAdapter;
        this.gridSlots = truncateItems(gridSlots, gridAdapter.slots.length);
        this.listCount = listCount;
        this.listSlots = truncateItems(listSlots, listCount);
    }

    @Override
    final View createView(ViewGroup parent) {
        View view = super.createView(parent);

        Resources resources = parent.getResources();
        int listWidth = resources.getDimensionPixelOffset(R.dimen.homeListItemWidth);
        // The parent must already be laid out, since a width of 0 makes every size here 0. For
        // example, width 1080 and list width 300 leave 780 for the grid; 3 columns give square
        // slots of 260, and 2 rows make the grid 520 tall.
        int gridWidth = parent.getWidth() - listWidth;
        int slotSize = gridWidth / columnCount;

        int rowHeight = slotSize * rowCount;

        SlotGridView gridView = (SlotGridView) view.findViewById(R.id.GridView);
        gridView.setColumnsCount(columnCount);
        gridView.setRowsCount(rowCount);
        gridView.getLayoutParams().height = rowHeight;

        LinearLayout listView = (LinearLayout) view.findViewById(R.id.ListView);

        int containerHeight = rowHeight - listView.getPaddingTop() - listView.getPaddingBottom();
        // The list matches the grid height: 520 minus padding of 10 top and 10 bottom leaves 500,
        // so 4 items are 125 each. listCount must be above zero, or this divides by zero.
        int itemHeight = containerHeight / listCount;

        VerticalListRow.addItemViews(listView, listCount, itemHeight);

        return view;
    }

    /**
     * Only the grid items change: category, items, sizes and list items carry over, and the
     * adapter is a new SlotGridAdapter built from the current one.
     */
    public final GridWithListLayout withGridSlots(MediaItem[] slots) {
        return new GridWithListLayout(category, items, rowCount, columnCount, slots,
                listCount, listSlots, new SlotGridAdapter(gridAdapter));
    }

    @Override
    final void bindHeader(View view, BitmapService imageService, View.OnClickListener clickListener) {
        bindTitle(view.findViewById(R.id.PagerTitle), category, null);
        View listTitleView = view.findViewById(R.id.VerticalListTitle);
        // The list's title and loading text use the next category, not this row's.
        HomeCategory nextCategory = HomeCategory.next(category);
        bindTitle(listTitleView, nextCategory, null);
        ViewAnimator gridViewAnimator = (ViewAnimator) view.findViewById(R.id.PagerAnimator);
        // In both animators, child 0 is the loading view and child 1 is the content.
        if (gridSlots == null) {
            gridViewAnimator.setDisplayedChild(0);
            TextView gridLoadingView = (TextView) gridViewAnimator.findViewById(R.id.ItemNameGrid);
            gridLoadingView.setText(category.loadingRes);

        } else {
            gridViewAnimator.setDisplayedChild(1);
            gridAdapter.setData(imageService, clickListener, items, gridSlots);
            SlotGridView gridView = (SlotGridView) gridViewAnimator.findViewById(R.id.GridView);
            gridView.setAdapter(gridAdapter);
        }

        ViewAnimator listViewAnimator = (ViewAnimator) view.findViewById(R.id.ListViewAnimator);
        if (listSlots == null) {
            listViewAnimator.setDisplayedChild(0);
            TextView listLoadingView = (TextView) listViewAnimator.findViewById(R.id.ItemNameList);
            listLoadingView.setText(nextCategory.loadingRes);

        } else {
            listViewAnimator.setDisplayedChild(1);
            LinearLayout listView = (LinearLayout) listViewAnimator.findViewById(R.id.ListView);
            VerticalListRow.bindItemViews(imageService, clickListener, items, listView, listCount,
                    0, listSlots);
        }
    }
}
