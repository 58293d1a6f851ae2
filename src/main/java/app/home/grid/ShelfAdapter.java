/*
 * Supplies the home screen's nested list with one group per category row. Each group has a header
 * view and a child container that is empty for titled rows and a horizontal list for
 * HorizontalListRow. Group positions are indexes into the sorted SparseArray, so the header view
 * type, the container type and the children are all looked up through rows.valueAt. The mutators
 * replace, swap or remove the row for one category, and then refresh the groups.
 */
package app.home.grid;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.home.HomeCategory;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import com.alvavia.alternativeui.listview.NestedListAdapter;
import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * Adapter for the home list. Rows sit in a SparseArray keyed by category ordinal, so each category
 * has at most one row and groups appear in ordinal order. Every mutator below calls
 * refreshGroups.
 */
public final class ShelfAdapter extends NestedListAdapter {

    public ShelfAdapter(BitmapService bitmapCache, View.OnClickListener clickListener) {
        this.imageCache = bitmapCache;
        this.clickListener = clickListener;
    }

    /**
     * The ordinal is the SparseArray key, so the enum order of HomeCategory is the on-screen order
     * of rows.
     */
    public static int ordinalOf(HomeCategory category) {
        return category.ordinal();
    }

    @Override
    public final int getGroupCount() {
        // Only categories that currently have a row are counted, so positions shift as rows are
        // added or removed.
        return rows.size();
    }

    @Override
    public final int getGroupTypeCount() {
        return LayoutType.values().length;
    }

    @Override
    public final int getGroupType(int groupPosition) {
        // valueAt takes a position among the sorted keys, not a category ordinal.
        ShelfRow row = rows.valueAt(groupPosition);
        return row.layoutType.ordinal();
    }

    @Override
    public final View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        View view;
        ShelfRow row = rows.valueAt(groupPosition);
        // A recycled view matches this row's group type, so it already has this layout's structure
        // and only needs rebinding.
        if (convertView == null) {
             view = row.createView(parent);
        } else {
            view = convertView;
        }
        row.bindHeader(view, imageCache, clickListener);
        return view;
    }

    @Override
    public final NestedListView getChildListView(int groupPosition, NestedListView convertNestedListView, ViewGroup parent) {
        // Containers are recycled by list type, so an existing one is returned without rebuilding.
        if (convertNestedListView != null) {
            return convertNestedListView;
        }
        return rows.valueAt(groupPosition).createContainer(parent);
    }

    @Override
    public final View getSingleItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new View(parent.getContext());
        }
        return convertView;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return rows.valueAt(groupPosition);
    }

    @Override
    public final int getListType(int groupPosition) {
        ShelfRow row = rows.valueAt(groupPosition);
        // EMPTY for the titled rows and LIST for horizontal rows, counted by getListTypeCount.
        return row.container.ordinal();
    }

    @Override
    public final int getListTypeCount() {
        return ContainerKind.values().length;
    }

    @Override
    public final int getChildTypeCount(int groupPosition) {
        rows.valueAt(groupPosition);
        return 1;
    }

    @Override
    public final int getChildType(int groupPosition) {
        ShelfRow row = rows.valueAt(groupPosition);
        return row.getColumnCount();
    }

    @Override
    public final int getChildCount(int groupPosition) {
        // Titled rows report 0 here, so only horizontal rows produce child views.
        return rows.valueAt(groupPosition).getCount();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return rows.valueAt(groupPosition).getItem(childPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
            View convertView, ViewGroup parent) {
        ShelfRow row = rows.valueAt(groupPosition);
        View v;
        if (convertView == null) {
            // A new tile is created for the item at this position and then bound like a recycled
            // one.
            v = row.createItemView(parent, childPosition);
        } else {
            v = convertView;
        }
        row.bindItem(v, childPosition, imageCache);
        return v;
    }

    public final MediaItem[] addRow(HomeCategory category, View.OnClickListener clickListener,
            TileSize sizer, ChannelLookup<ChannelItem> epgManager, MediaItem[] itemsSource) {

        // Any earlier row for this category, of whatever kind, is replaced.
        int idx = ordinalOf(category);
        HorizontalListRow row = new HorizontalListRow(category, clickListener, sizer, epgManager, itemsSource);
        rows.put(idx, row);
        this.refreshGroups();
        // The returned array is the one the row holds, which is the same array that was passed in.
        return row.items;
    }

    public final void showPagerLoading(HomeCategory category) {
        int idx = ordinalOf(category);
        // get returns null for a missing category, and the instanceof test then fails, so a
        // progress row is shown.
        ShelfRow row = rows.get(idx);
        if (row instanceof PagerWithListRow) {
            // Only the pager part goes back to its loading state; the list part is kept.
            PagerWithListRow updated = ((PagerWithListRow) row).withPagerItems(null);
            rows.put(idx, updated);
            this.refreshGroups();
            return;
        }
        showProgressRow(category);
    }

    public final void showProgressRow(HomeCategory category) {
        int idx = ordinalOf(category);
        // This replaces the whole row, including both halves of a PagerWithListRow.
        ProgressRow row = new ProgressRow(category);
        rows.put(idx, row);
        this.refreshGroups();
    }

    public final void removeRow(HomeCategory category) {
        int idx = ordinalOf(category);
        // Removing a category that has no row only triggers a refresh.
        rows.remove(idx);
        this.refreshGroups();
    }

    private final BitmapService imageCache;
    private final View.OnClickListener clickListener;
    /**
     * Public, but writing to it directly skips refreshGroups.
     */
    public final SparseArray<ShelfRow> rows = new SparseArray<ShelfRow>();
}
