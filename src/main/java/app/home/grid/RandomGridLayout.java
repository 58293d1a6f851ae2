/*
 * Builds a home row that shows only a tiled grid of items under a title. createView makes the grid
 * rowCount square cells tall, each as wide as the parent width divided by columnCount. bindHeader
 * hands the items and the click listener to the SlotGridAdapter and attaches it to the grid.
 * withSlots returns a new row with other items and an adapter built from the current one, leaving
 * this row as it is.
 */
package app.home.grid;

import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.home.HomeCategory;
import app.home.SlotGridAdapter;
import lookup.ChannelLookup;
import app.model2.MediaItem;

/**
 * Displays a random grid.
 */
public final class RandomGridLayout extends TitledRow {

    private final ChannelLookup<ChannelItem> items;
    private final int rowCount;
    private final int columnCount;
    public final MediaItem[] slots;
    private final SlotGridAdapter gridAdapter;

    public RandomGridLayout(HomeCategory category, ChannelLookup<ChannelItem> items, int rowCount,
                            int columnCount, MediaItem[] slots) {
        super(LayoutType.RANDOM_GRID, category);
        this.items = items;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        // SlotSizeChooser picks each tile's shape as the adapter fills the grid; the adapter's
        // slot count is the limit handed to truncateItems.
        this.gridAdapter = new SlotGridAdapter(rowCount, columnCount, new SlotSizeChooser());
        this.slots = truncateItems(slots, gridAdapter.slots.length);
    }

    /**
     * Used by withSlots so that the new row receives an adapter copied from the current one
     * instead of a newly chosen layout.
     */
    private RandomGridLayout(HomeCategory category, ChannelLookup<ChannelItem> items, int rowCount,
                             int columnCount, MediaItem[] slots,
                             SlotGridAdapter gridAdapter) {
        super(LayoutType.RANDOM_GRID, category);
        this.items = items;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.gridAdapter = gridAdapter;
        this.slots = truncateItems(slots, gridAdapter.slots.length);
    }

    @Override
    final View createView(ViewGroup parent) {
        View view = super.createView(parent);
        SlotGridView gridView = (SlotGridView) view.findViewById(R.id.GridView);

        // For example, width 1080 and 4 columns give 270 px cells, and 3 rows make the grid 810 px
        // tall; integer division drops any remainder, so a few pixels may go unused.
        int cellSize = parent.getWidth() / columnCount;
        gridView.setColumnsCount(columnCount);
        gridView.setRowsCount(rowCount);
        gridView.getLayoutParams().height = cellSize * rowCount;
        return view;
    }

    public final RandomGridLayout withSlots(MediaItem[] slots) {
        return new RandomGridLayout(category, items, rowCount, columnCount, slots,
                new SlotGridAdapter(gridAdapter));
    }

    @Override
    final void bindHeader(View view, BitmapService imageService, View.OnClickListener clickListener) {
        bindTitle(view.findViewById(R.id.TitleContainer), category, null);
        gridAdapter.setData(imageService, clickListener, items, slots);
        SlotGridView gridView = (SlotGridView) view.findViewById(R.id.GridView);
        gridView.setAdapter(gridAdapter);
    }
}
