/*
 * Hosts the home screen, a ViewAnimator whose callers show page 0 for the progress message, page 1
 * for errors and page 2 for the category list backed by a ShelfAdapter. Category controllers call
 * the load, loading and clear methods with a Layout2, which decides how a category's items become
 * a row: it builds or reuses a ShelfRow, puts it into the adapter's rows map and calls
 * refreshGroups. On tablets some layouts combine two neighbouring categories into one row holding
 * a grid or pager plus a side list, keyed under the first category. The container width is
 * measured on the first non-empty load and reused for later column and row sizing.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.config.TabletChecker;
import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.home.grid.GridWithListLayout;
import app.home.grid.PagerRow;
import app.home.grid.PagerWithListRow;
import app.home.grid.RandomGridLayout;
import app.home.grid.ShelfAdapter;
import app.home.grid.ShelfRow;
import app.home.grid.VerticalListRow;
import lookup.ChannelLookup;
import app.model2.MediaItem;

import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.android.flowpanama.R;

public class HomeView extends BaseView {
    
    /**
     * Each constant places a category's items into the ShelfAdapter, shows that category's loading
     * state and clears it; loadItems returns the array the resulting row actually holds, which
     * callers treat as the items shown.
     */
    enum Layout2 {
        RANDOM_GRID {

            @Override
            final MediaItem[] loadItems(Context context, ShelfAdapter adapter, int columnWidth, HomeCategory category, View.OnClickListener itemcClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
                MediaItem[] gridSlots;
                // Setup grid dimensions
                final Resources r = context.getResources();
                // The grid's row count comes from a resource integer and is passed to both grid
                // row types.
                final int maxRows = r.getInteger(R.integer.homeRandomGridRows);
                // On tablets the side list takes homeListItemWidth out of the width, so the grid
                // columns are sized from what is left; columnWidth is a local copy, so the cached
                // width in HomeView is unchanged.
                if (TabletChecker.getInstance().isTablet(context))
                    columnWidth -= r.getDimensionPixelSize(R.dimen.homeListItemWidth);
                final int columnWidthPixels = r.getDimensionPixelSize(
                        R.dimen.homeRandomGridItemWidth);
                // Rounds to the nearest whole number of columns: 1000 px left with 300 px items
                // fits 3 columns with 100 px over, under half an item, so 3; with 160 px over it
                // would be 4.
                int fillColumns = columnWidth / columnWidthPixels;
                fillColumns += (columnWidth % columnWidthPixels < columnWidthPixels / 2 ? 0 : 1);
                
                // On tablets rows is the grid height in list-item heights, taking one column width
                // times the grid row count: 1000 px over 3 columns is 333, times 2 rows is 666,
                // over 100 px list items gives 6.
                if (TabletChecker.getInstance().isTablet(context)) {
                    // Compute main grid size
                    final int rows = columnWidth / fillColumns *
                            r.getInteger(R.integer.homeRandomGridRows) /
                            r.getDimensionPixelSize(R.dimen.homeListItemHeight);
                    // Build main grid
                    final int translatedSection = ShelfAdapter.ordinalOf(category);
                    // An existing combined row keeps its list part and only takes the new grid
                    // slots; a new one starts with an empty list.
                    final ShelfRow row = adapter.rows.get(translatedSection);
                    final GridWithListLayout translatedRow;
                    if (row instanceof GridWithListLayout)
                        translatedRow = ((GridWithListLayout) row).withGridSlots(items);
                    else
                        translatedRow = new GridWithListLayout(category, channels, maxRows, fillColumns, items, rows, new MediaItem[0]);
                    final int sourceSection = ShelfAdapter.ordinalOf(HomeCategory.next(category));
                    // The next category's own row is dropped and only the combined row under this
                    // category remains.
                    adapter.rows.remove(sourceSection);
                    adapter.rows.put(translatedSection, translatedRow);
                    // refreshGroups follows every edit of rows in this enum so the adapter's
                    // groups match the map.
                    adapter.refreshGroups();
                    gridSlots = translatedRow.gridSlots;
                } else {
                    // Build main grid
                    final int section = ShelfAdapter.ordinalOf(category);
                    final ShelfRow row = adapter.rows.get(section);
                    final RandomGridLayout translatedRow;
                    // On phones a random grid already in this section is reused with the new
                    // slots, otherwise a fresh one is built.
                    if (row instanceof RandomGridLayout)
                        translatedRow = ((RandomGridLayout) row).withSlots(items);
                    else
                        translatedRow = new RandomGridLayout(category, channels, maxRows, fillColumns, items);
                    adapter.rows.put(section, translatedRow);
                    adapter.refreshGroups();
                    // The slots array is returned rather than the input items, because the row
                    // decides which items it holds.
                    gridSlots = translatedRow.slots;
                }
                return gridSlots;
            }

            @Override
            final void showLoading(Context context, ShelfAdapter adapter, HomeCategory category) {
                // Tablets show the loading placeholder of a pager row, phones a plain progress
                // row.
                if (TabletChecker.getInstance().isTablet(context)) {
                    adapter.showPagerLoading(category);
                } else {
                    adapter.showProgressRow(category);
                }
            }
            
        },
        PAGER {
            @Override
            final MediaItem[] loadItems(Context context, ShelfAdapter adapter, int columnWidth, HomeCategory category, View.OnClickListener itemcClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
                MediaItem[] gridSlots;
                // Columns are computed on both kinds of device; rows only on tablets, where the
                // pager shares its row with a list.
                int columns = computeColumns(context, columnWidth);
                if (TabletChecker.getInstance().isTablet(context)) {
                    final int rows = computeRows(context, columnWidth, columns);
                    // Build tile grid
                    final int gridSection = ShelfAdapter.ordinalOf(category);
                    final ShelfRow row = adapter.rows.get(gridSection);
                    final PagerWithListRow pagerRow;
                    // An existing combined row keeps its list items and replaces only the pager
                    // part; a new one starts with an empty list and the given click listener.
                    if (row instanceof PagerWithListRow)
                        pagerRow = ((PagerWithListRow) row).withPagerItems(items);
                    else
                        pagerRow = new PagerWithListRow(category, itemcClickListener, channels, columns, items, rows, new MediaItem[0]);
                    adapter.rows.put(gridSection, pagerRow);
                    adapter.refreshGroups();
                    gridSlots = pagerRow.itemsSource;
                } else {
                    final int section = ShelfAdapter.ordinalOf(category);
                    final ShelfRow row = adapter.rows.get(section);
                    final PagerRow pagerRow;
                    // Phones use a pager row of their own, reused with new items when one is
                    // already in the section.
                    if (row instanceof PagerRow) {
                        pagerRow = ((PagerRow) row).withItems(items);
                    } else {
                        pagerRow = new PagerRow(category, itemcClickListener, channels, columns, items);
                    }
                    adapter.rows.put(section, pagerRow);
                    adapter.refreshGroups();
                    gridSlots = pagerRow.items;
                }
                return gridSlots;
            }

            @Override
            final void showLoading(Context context, ShelfAdapter adapter, HomeCategory category) {
                if (TabletChecker.getInstance().isTablet(context)) {
                    adapter.showPagerLoading(category);
                } else {
                    adapter.showProgressRow(category);
                }
            }

            @Override
            final void clearSection(Context context, ShelfAdapter adapter, HomeCategory category) {
                // On tablets the combined row survives if its list part still has items, with only
                // the pager part emptied.
                if (TabletChecker.getInstance().isTablet(context)) {
                    final int section = ShelfAdapter.ordinalOf(category);
                    final ShelfRow row = adapter.rows.get(section);
                    if (row instanceof PagerWithListRow) {
                        final PagerWithListRow pagerRow = (PagerWithListRow) row;
                        // Keep the row while its list part still has items
                        if (pagerRow.listItemsSource.length != 0) {
                            final PagerWithListRow newRow = pagerRow.withPagerItems(new MediaItem[0]);
                            adapter.rows.put(section, newRow);
                            adapter.refreshGroups();
                            return;
                        }
                    }
                    // Reached when the row is not combined or its list part is empty, so the whole
                    // row goes.
                    adapter.removeRow(category);
                } else {
                    adapter.removeRow(category);
                }
            }
            
        },
        /**
         * Fills the list half of the combined tablet row, which is keyed by the previous category;
         * on phones it is a plain vertical list under its own category.
         */
        PAGER_LIST {

            @Override
            protected final MediaItem[] loadItems(final Context context, final ShelfAdapter adapter, final int columnWidth, final HomeCategory category, final View.OnClickListener itemcClickListener, final ChannelLookup<ChannelItem> channels, final MediaItem[] items) {
                MediaItem[] gridSlots;
                if (TabletChecker.getInstance().isTablet(context)) {
                    // Compute tile grid dimensions
                    final int columns = computeColumns(context, columnWidth);
                    final int rows = computeRows(context, columnWidth, columns);
                    // The list items are stored in the row keyed by the previous category, next to
                    // whatever pager items it already holds.
                    final HomeCategory gidCategory = HomeCategory.previous(category);
                    // Build tile grid
                    final int gridSection = ShelfAdapter.ordinalOf(gidCategory);
                    final ShelfRow row = adapter.rows.get(gridSection);
                    final PagerWithListRow pagerRow;
                    if (row instanceof PagerWithListRow)
                        pagerRow = ((PagerWithListRow) row).withListItems(items);
                    else
                        pagerRow = new PagerWithListRow(gidCategory, null, channels, columns, new MediaItem[0], rows, items);
                    adapter.rows.put(gridSection, pagerRow);
                    adapter.refreshGroups();
                    gridSlots = pagerRow.listItemsSource;
                } else {
                    final Resources r = context.getResources();
                    final int maxRows = r.getInteger(R.integer.homeListRows);
                    final int section = ShelfAdapter.ordinalOf(category);
                    // Phones always build a fresh vertical list row, replacing whatever row was in
                    // this section.
                    final VerticalListRow row = new VerticalListRow(category, channels ,maxRows, items);
                    adapter.rows.put(section, row);
                    adapter.refreshGroups();
                    gridSlots = row.items;
                }
                return gridSlots;
            }

            @Override
            final void showLoading(Context context, ShelfAdapter adapter, HomeCategory category) {
                if (TabletChecker.getInstance().isTablet(context)) {
                    final HomeCategory pagerCategory = HomeCategory.previous(category);
                    final int pagerSection = ShelfAdapter.ordinalOf(pagerCategory);
                    final ShelfRow pagerRow = adapter.rows.get(pagerSection);
                    if (pagerRow instanceof PagerWithListRow) {
                        // Rather than replacing the row, showLoading sets the list part of the
                        // existing combined row to null, so its pager part stays visible.
                        final PagerWithListRow newPagerRow = ((PagerWithListRow) pagerRow).withListItems(null);
                        adapter.rows.put(pagerSection, newPagerRow);
                        adapter.refreshGroups();
                    } else {
                        // With no combined row yet, a progress row is shown under the previous
                        // category's key.
                        adapter.showProgressRow(pagerCategory);
                    }
                } else {
                    adapter.showProgressRow(category);
                }
            }

            @Override
            final void clearSection(Context context, ShelfAdapter adapter, HomeCategory category) {
                if (TabletChecker.getInstance().isTablet(context)) {
                    final HomeCategory pagerCategory = HomeCategory.previous(category);
                    final int pagerSection = ShelfAdapter.ordinalOf(pagerCategory);
                    final ShelfRow row = adapter.rows.get(pagerSection);
                    if (row instanceof PagerWithListRow) {
                        final PagerWithListRow pagerRow = (PagerWithListRow) row;
                        // Keep the row while its pager part still has items
                        if (pagerRow.itemsSource.length != 0) {
                            final PagerWithListRow newRow = pagerRow.withListItems(new MediaItem[0]);
                            adapter.rows.put(pagerSection, newRow);
                            adapter.refreshGroups();
                            return;
                        }
                    }
                    // Removes the previous category's row, which is the whole combined row on
                    // tablets.
                    adapter.removeRow(pagerCategory);
                } else {
                    adapter.removeRow(category);
                }
            }
        },
        HORIZONTAL_VOD_LIST {

            @Override
            final MediaItem[] loadItems(Context context, ShelfAdapter adapter, int columnWidth, HomeCategory category, View.OnClickListener itemcClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
                // addRow builds the horizontal row itself and its returned array is passed back as
                // the items shown.
                return adapter.addRow(category, itemcClickListener, TileSize.VOD, channels, items);
            }

            @Override
            final void showLoading(Context context, ShelfAdapter adapter, HomeCategory category) {
                adapter.showProgressRow(category);
            }
            
        },
        HORIZONTAL_EPG_LIST {

            @Override
            final MediaItem[] loadItems(Context context, ShelfAdapter adapter, int columnWidth, HomeCategory category, View.OnClickListener itemcClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
                // Same as the VOD list but with EPG tile sizing.
                return adapter.addRow(category, itemcClickListener, TileSize.EPG, channels, items);
            }

            @Override
            final void showLoading(Context context, ShelfAdapter adapter, HomeCategory category) {
                adapter.showProgressRow(category);
            }
            
        };

        abstract MediaItem[] loadItems(Context context, ShelfAdapter adapter, int columnWidth, HomeCategory category, View.OnClickListener itemcClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items);

        /**
         * Default clearing removes the category's row; PAGER and PAGER_LIST override it to keep a
         * half-filled combined row on tablets.
         */
        void clearSection(final Context context, final ShelfAdapter adapter, final HomeCategory category) {
            adapter.removeRow(category);
        }

        /**
         * Converts one pager column into list-item rows: the column width becomes a VOD tile
         * height through the aspect ratio, the indicator height is added, and the result is
         * divided by the list item height, rounding up past half. 900 px over 3 columns is 300;
         * ratio 1.5 gives 200 plus 20 margin, 220; with 100 px rows that is 2 with 20 over, so 2
         * rows.
         */
        protected static int computeRows(final Context context, final int fullWidth, final int columns) {
            final Resources r = context.getResources();
            final int rowWidth;
            if (TabletChecker.getInstance().isTablet(context))
                rowWidth = fullWidth - r.getDimensionPixelSize(R.dimen.homeListItemWidth);
            else
                rowWidth = fullWidth;
            final int columnWidth = rowWidth / columns;
            final float itemAspectRatio = TileSize.VOD.getAspectRatio(r);
            final int rowMargin = r.getDimensionPixelSize(R.dimen.homePagerIndicatorHeight);
            final int itemHeight = (int) (columnWidth / itemAspectRatio) + rowMargin;
            final int rowHeight = r.getDimensionPixelOffset(R.dimen.homeListItemHeight);
            // An exact half rounds down here, while computeColumns rounds an exact half up.
            final int rows = itemHeight / rowHeight + (itemHeight % rowHeight > rowHeight / 2
                    ? 1 : 0);
            return rows;
        }

        /**
         * Columns assume each slot is 1.29 times the VOD tile width, rounding up when the
         * remainder is at least half a column: tile 200 px gives 258, and 1000 px is 3 columns
         * with 226 over, at least 129, so 4.
         */
        protected static int computeColumns(final Context context, final int fullWidth) {
            final Resources r = context.getResources();
            final int rowWidth;
            if (TabletChecker.getInstance().isTablet(context))
                rowWidth = fullWidth - r.getDimensionPixelSize(R.dimen.homeListItemWidth);
            else
                rowWidth = fullWidth;
            final int columnWidth = (int) (TileSize.VOD.getWidth(r) * 1.29f);
            final int columns = rowWidth / columnWidth + (rowWidth % columnWidth < columnWidth / 2
                    ? 0 : 1);
            return columns;
        }

        abstract void showLoading(Context context, ShelfAdapter adapter, HomeCategory category);
        
    }
    
    /**
     * The list whose adapter is the ShelfAdapter every layout edits.
     */
    static TitledNestedListList findCategoryList(View root) {
        return (TitledNestedListList) root.findViewById(R.id.CategoryList);
    }
    
    /**
     * Zero until the home root is measured on a non-empty load.
     */
    private int columnWidth;

    /**
     * Null before the view exists, which makes every caller return early.
     */
    private ShelfAdapter getListAdapter() {
        if (view == null)
            return null;
        return (ShelfAdapter) findCategoryList(view).getAdapter();
    }
    
    /**
     * Empty items clear the section and return an empty array; otherwise the list page is shown
     * and the layout builds the row, with an empty array when the view or adapter is missing.
     */
    private MediaItem[] loadSection(Layout2 layout, HomeCategory category, View.OnClickListener itemClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
        // items must not be null, since its length is read first.
        final int length = items.length;
        final MediaItem[] gridSlots;
        // Is data empty?
        if (length == 0) {
            clearSection(layout, category);
            gridSlots = new MediaItem[0];
        } else {
            // Stop loading
            final ViewAnimator homeRoot = showPage(2);
            // Get adapter
            final ShelfAdapter adapter = getListAdapter();
            // Setup adapter and swap
            if (homeRoot != null && adapter != null) {
                // Measure the width once and reuse it
                if (columnWidth == 0)
                    columnWidth = homeRoot.getWidth();
                // If the root has not been laid out yet its width is zero, columnWidth stays zero
                // and is measured again on the next load.
                gridSlots = layout.loadItems(homeRoot.getContext(), adapter, columnWidth, category, itemClickListener,
                        channels, items);
            } else {
                gridSlots = new MediaItem[0];
            }
        }
        return gridSlots;
    }
    
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home, container, false);
    }

    /**
     * Returns null before the view is created, so the page switch is skipped and callers must
     * check the result.
     */
    final ViewAnimator showPage(final int pageNo) {
        final ViewAnimator homeRoot = view == null ? null : (ViewAnimator) view.findViewById(R.id.HomeRoot);
        if (homeRoot != null)
            homeRoot.setDisplayedChild(pageNo);
        return homeRoot;
    }
    
    final void showVodListLoading(HomeCategory category) {
        showSectionLoading(Layout2.HORIZONTAL_VOD_LIST, category);
    }

    /**
     * When the list already has rows, page 2 stays and only this section shows its loading state;
     * with nothing loaded the full progress page shows the category's loading text instead.
     */
    final void showSectionLoading(Layout2 layout, HomeCategory category) {
        final ShelfAdapter adapter = getListAdapter();
        if (adapter == null)
            return;
        final boolean hasData = adapter.getCount() > 0;
        final ViewAnimator homeRoot = showPage(hasData ? 2 : 0);
        if (homeRoot == null)
            return;
        if (hasData) {
            layout.showLoading(homeRoot.getContext(), adapter, category);
        } else {
            // Set loading message
            final TextView message = (TextView) homeRoot.findViewById(R.id.ProgressMessage);
            message.setText(category.loadingRes);
        }
    }

    final MediaItem[] loadVodItems(HomeCategory category, View.OnClickListener itemClickListener,
            ChannelLookup<ChannelItem> channels, MediaItem[] items) {
        return loadSection(Layout2.HORIZONTAL_VOD_LIST, category, itemClickListener, channels, items);
    }

    final void clearVodList(final HomeCategory category) {
        clearSection(Layout2.HORIZONTAL_VOD_LIST, category);
    }
    
    /**
     * Does nothing without a context or adapter, so clearing before the view exists is ignored.
     */
    final void clearSection(Layout2 layout, HomeCategory category) {
        final Context context = getContext();
        final ShelfAdapter adapter = getListAdapter();
        if (context == null || adapter == null)
            return;
        layout.clearSection(context, adapter, category);
    }

    final MediaItem[] loadEpgItems(final HomeCategory category, View.OnClickListener itemClickListener, ChannelLookup<ChannelItem> channels, MediaItem[] items) {
        return loadSection(Layout2.HORIZONTAL_EPG_LIST, category, itemClickListener, channels, items);
    }

    /**
     * Switches to the error page and shows the text formatMessage builds from the detail and
     * message id.
     */
    final void showErrorPage(ErrorMessage detail, int messageId) {
        final ViewAnimator homeRoot = showPage(1);
        if (homeRoot == null)
            return;
        final String message = formatMessage(detail, messageId);
        final TextView errorText = (TextView) homeRoot.findViewById(R.id.ErrorMessage);
        errorText.setText(message);
    }

}
