/*
 * Builds an expandable list of shelves, one group per ShelfAdapterItem, with each ContentType
 * owning its own block of keys in a SparseArray. The addSection overloads replace a type's block
 * with one CategoryShelf per non-empty category and an optional trailing MessageShelf, and
 * clearSection empties it. Because SparseArray keeps its keys sorted, valueAt gives group
 * positions ordered by ContentType ordinal, then by insertion order within the type. The view and
 * type callbacks look up the shelf at a group position and hand creation and binding to it,
 * passing the shared BitmapService.
 */
package app.menu;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.epg.RecommendedGenre2;
import app.model2.Category2;
import app.model2.MediaItem;
import app.vod.ContentType;
import vod.VodAsset;

import com.alvavia.alternativeui.listview.NestedListAdapter;
import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class SectionedAdapter extends NestedListAdapter {

	/**
	 * Each content type gets a block of 200 keys, e.g. ordinal 2 starts at key 400 and ordinal 3
	 * at 600.
	 */
	public static int sectionStart(ContentType fullWidth) {
        return fullWidth.ordinal() * 200;
    }

    private final BitmapService bitmapService;
    /**
     * Keys come from sectionStart, and within a block they are consecutive with no gaps, which
     * removeFrom relies on to clear the block.
     */
    public final SparseArray<ShelfAdapterItem> sections = new SparseArray<ShelfAdapterItem>();

    public SectionedAdapter(BitmapService bitmapService) {
        this.bitmapService = bitmapService;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.valueAt(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.valueAt(groupPosition).getItem(childPosition);
    }

    /**
     * itemss must hold a non-null row for each entry of items, matched by index. Example: start
     * 400 with three genres whose second row is empty gives keys 400 and 401, then the message at
     * 402.
     */
    public void addSection(ContentType fullWidth, RecommendedGenre2[] items, MediaItem[][] itemss, View.OnClickListener listener, String message) {
        int nextPosition = sectionStart(fullWidth);
        // Clears the old block first so a shorter new list leaves no stale shelves behind.
        removeFrom(nextPosition);

        for (int i = 0, n = items.length; i < n; ++i) {
        	RecommendedGenre2 genre = items[i];
        	MediaItem[] cat = itemss[i];
            if (cat.length == 0) continue; // don't add block for empty category
            String name = genre.category;
            sections.put(nextPosition++, new CategoryShelf(name, cat, listener, genre));
        }
        if (message != null) sections.put(nextPosition, new MessageShelf(message));
	}


    /**
     * Same key layout as the genre overload, built from Category2 names and VodAsset rows.
     */
    public void addSection(ContentType fullWidth, Category2[] items, VodAsset[][] itemss, View.OnClickListener listener, String message) {
        int nextPosition = sectionStart(fullWidth);
        removeFrom(nextPosition);

        for (int i = 0, n = items.length; i < n; ++i) {
            Category2 category = items[i];
            VodAsset[] cat = itemss[i];
            if (cat.length == 0) continue; // don't add block for empty category
            String name = category.name;
            sections.put(nextPosition++, new CategoryShelf(name, cat, listener, category));
        }
        if (message != null) sections.put(nextPosition, new MessageShelf(message));
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getGroupTypeCount() {
        return ShelfHeaderType.values().length;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The header view type is the shelf's ShelfHeaderType ordinal, within the range given by
        // getGroupTypeCount.
        return sections.valueAt(groupPosition).headerType.ordinal();
    }

    public void clearSection(ContentType fullWidth) {
        removeFrom(sectionStart(fullWidth));
    }

    @Override
    public int getChildTypeCount(int groupPosition) {
        return sections.valueAt(groupPosition).contentType.getColumnSpan();
    }

    @Override
    public int getChildType(int groupPosition) {
        return sections.valueAt(groupPosition).hasContent();
    }

    @Override
    public int getListType(int groupPosition) {
        return sections.valueAt(groupPosition).contentType.ordinal();
    }

    @Override
    public int getListTypeCount() {
        return ShelfContentType.values().length;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The child count is the value returned by the shelf's load call, so every count query
        // goes through load.
        return sections.valueAt(groupPosition).load();
    }

    @Override
    public View getSingleItemView(View convertView, ViewGroup parent) {
        // Reuses a recycled view or supplies an empty placeholder View.
        return convertView == null ? new View(parent.getContext()) : convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ShelfAdapterItem item = sections.valueAt(groupPosition);
        // Only a missing view is created by the shelf; a recycled one is rebound below for the new
        // position.
        if (convertView == null) {
            convertView = item.createItemView(LayoutInflater.from(parent.getContext()), parent, childPosition);
        }
        item.bindItem(bitmapService, convertView, childPosition);
        return convertView;
    }

    @Override
    public NestedListView getChildListView(int groupPosition, NestedListView convertView, ViewGroup parent) {
        ShelfAdapterItem item = sections.valueAt(groupPosition);
        if (convertView == null) {
            convertView = ShelfContentType.createListView(parent);
        }
        item.initRow(convertView);
        return convertView;
    }


    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        ShelfAdapterItem item = sections.valueAt(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = item.headerType.createHeaderView(inflater, parent);
        }
        item.bindHeader(bitmapService, parent, convertView);
        return convertView;
    }

    // removes the consecutive keys starting at the given position
    public void removeFrom(int nextPosition) {
        // Example: with keys 400, 401, 402 and 600 and a start of 400, the first three are removed
        // and the loop stops at the gap at 403.
        for (; sections.indexOfKey(nextPosition) >= 0; ++nextPosition) sections.remove(nextPosition);
    }


}
