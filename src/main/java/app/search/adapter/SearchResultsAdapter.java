/*
 * Backs a list of search result rows held in a SparseArray keyed by absolute row number, so rows
 * from different pages stay ordered by key while list positions map to the n-th stored entry.
 * addRows adds one item per row, addPagedRows packs several items per row, and removeRows drops a
 * run of keys. Each row is an ItemViewFactory that creates and binds its own view.
 */
package app.search.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.items.ItemViewFactory;
import app.items.ItemViewType;
import app.items.ProgramRowFactory;
import app.items.SingleItemViewFactory;
import app.model2.MediaItem;
import lookup.ChannelLookup;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class SearchResultsAdapter extends BaseAdapter {

	private final BitmapService imageService;
	final SparseArray<ItemViewFactory> rows = new SparseArray<>();
	final View.OnClickListener primaryClickListener;
	private final View.OnClickListener secondaryClickListener;

	public SearchResultsAdapter(BitmapService bitmapService,
		View.OnClickListener primaryClickListener,
		View.OnClickListener secondaryClickListener) {

		super();

		this.imageService = bitmapService;
		this.primaryClickListener = primaryClickListener;
		this.secondaryClickListener = secondaryClickListener;
	}

	/**
	 * Pages are spaced 100 keys apart; for example, page 2 starts at key 200, so a page holds at
	 * most 99 rows before reaching the next page's keys.
	 */
	static int pageOffset(int pageId) {

		final int result = pageId*100;
		return result;
	}

	final void addRows(ChannelLookup<ChannelItem> data, int offset, MediaItem[] items, int pageSize) {

		final int length = items.length;
		for (int k = 0; (k<length && k<pageSize); k++) {

			final MediaItem item = items[k];
			final ItemViewFactory factory = new SingleItemViewFactory(data, item, secondaryClickListener);

			// Keys start at offset+1: with offset 200 and k 0 the first row is key 201. At most
			// pageSize items are taken.
			final int absIndex = offset+k+1;
			rows.put(absIndex, factory);
		}
	}

	final void addPagedRows(ChannelLookup<ChannelItem> data, int offset, MediaItem[] items, int pageSize, int maxRow, TileSize feature) {

		final int length = items.length;
		int absIndex = offset+1;
		int k = 0;

		//each row holds up to maxRow items, at most pageSize rows are added
		while (k<length && k/maxRow<pageSize) {

			// Example: 10 items, maxRow 4 and pageSize 2 give two rows of 4; at k 8, 8/4 is 2, so
			// the loop ends and 2 items are not added. maxRow must be above zero.
			final int rest = length-k;
			final int target = Math.min(maxRow, rest);
			final MediaItem[] relevant = new MediaItem[target];
			System.arraycopy(items, k, relevant, 0, target);

			final ItemViewFactory factory = new ProgramRowFactory(data, maxRow, feature, relevant, secondaryClickListener);

			rows.put(absIndex, factory);

			k += target;
			absIndex++;
		}
	}

	final void removeRows(int offset) {

		int index = offset;
		// Stops at the first missing key, so only an unbroken run starting at offset is removed.
		while (rows.indexOfKey(index)>=0) {
			rows.remove(index++);
		}
	}

	@Override
	public final int getCount() {

		return rows.size();
	}//

	@Override
	public final Object getItem(int index) {

		// index is a position, not a key: valueAt returns entries in ascending key order.
		return rows.valueAt(index);
	}//

	@Override
	public final long getItemId(int index) {

		return index;
	}//

	@Override
	public final int getItemViewType(int position) {

		final ItemViewFactory factory = rows.valueAt(position);
		final int ordinal = factory.type.ordinal();
		return ordinal;
	}//

	@Override
	public final View getView(int index, View inflated, ViewGroup parent) {

		final ItemViewFactory factory = rows.valueAt(index);
		if (inflated==null) {
			inflated = factory.createView(parent);
		}

		factory.bindView(inflated, imageService);
		return inflated;
	}//

	@Override
	public final int getViewTypeCount() {

		// Every ItemViewType ordinal is below this count, matching getItemViewType.
		return ItemViewType.values().length;
	}//

}//
