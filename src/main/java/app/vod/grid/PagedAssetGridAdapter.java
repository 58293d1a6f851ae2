/*
 * Lays out one page of media items as fixed-width rows, bracketed by optional loading or error
 * rows that stand for earlier and later pages. setPage rebuilds every row from an offset and an
 * item array, while replaceMoreIndicators swaps only the rows at the two ends. Binding the first
 * or last row asks the pager state for the previous or next page, so scrolling to either end
 * drives further fetching. The assets lookup and click listener must be set before setPage, since
 * each row captures them when it is built.
 */
package app.vod.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.epg.ChannelItem;
import lookup.ChannelLookup;
import app.epg.view.TileSize;
import app.items.ItemViewFactory;
import app.items.ItemViewType;
import app.items.ProgramRowFactory;
import app.model2.MediaItem;
import app.paging.PageResult;
import app.paging.PageStatus;
import app.paging.PagerState;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.ArrayList;
import java.util.List;

public final class PagedAssetGridAdapter extends BaseAdapter {

	private final BitmapService bitmapService;
	public ChannelLookup<ChannelItem> assets;
	public View.OnClickListener itemClickListener;
	private final int assetsPerRow;
	private final TileSize itemViewParams;
	private final List<ItemViewFactory> rows = new ArrayList<ItemViewFactory>();
	public PagerState loadMoreListener;

	public PagedAssetGridAdapter(final BitmapService bitmapService, final int assetsPerRow, final TileSize itemViewParams) {
		if (assetsPerRow <= 0) throw new IllegalArgumentException("Assets per row cannot be 0 or less");
		this.bitmapService = bitmapService;
		this.assetsPerRow = assetsPerRow;
		this.itemViewParams = itemViewParams;
	}

	/**
	 * MORE_AVAILABLE adds a loading row and MORE_ERROR an error row carrying the result's message;
	 * any other status adds nothing at that end.
	 */
	private static void addMoreIndicator(final List<ItemViewFactory> target, final int position, final PageResult pageResult) {
		if (pageResult.status == PageStatus.MORE_AVAILABLE) target.add(position, new GridLoadingRow());
		else if (pageResult.status == PageStatus.MORE_ERROR) target.add(position, new GridErrorRow(pageResult.message));
	}

	public final void setPage(final int offset, final MediaItem[] assets, final PageResult loadPrev, final PageResult loadNext) {
		rows.clear();
		// An empty assets array leaves only the indicator rows.
		addMoreIndicator(rows, 0, loadPrev);
		final int count = assets.length;
		for (int i = 0; i < count; i += assetsPerRow) {
			// The last row takes whatever remains: 10 assets at 4 per row give rows of 4, 4 and 2,
			// starting at i = 0, 4 and 8.
			final int itemCount = i + assetsPerRow <= count ? assetsPerRow : count - i;
			final MediaItem[] rowAssets = new MediaItem[itemCount];
			System.arraycopy(assets, i, rowAssets, 0, itemCount);
			// Rows keep the current assets lookup and itemClickListener, so changing those fields
			// later only affects rows built by a later setPage.
			final ItemViewFactory row = new IndexedGridRow(this.assets, assetsPerRow, itemViewParams, rowAssets, itemClickListener, offset + i);
			rows.add(row);
		}
		addMoreIndicator(rows, rows.size(), loadNext);
		notifyDataSetChanged();
	}

	public final void replaceMoreIndicators(final PageResult loadPrev, final PageResult loadNext) {
		final int count = rows.size();
		// Drop the indicator rows at both ends before adding the new ones
		if (count > 0) {
			// Any row that is not a ProgramRowFactory counts as an indicator, and only the two
			// ends are checked. The last row goes first so index 0 still points at the first row,
			// and the isEmpty check covers a list that held just one indicator.
			if (!(rows.get(count - 1) instanceof ProgramRowFactory)) rows.remove(count - 1);
			if (!rows.isEmpty() && !(rows.get(0) instanceof ProgramRowFactory)) rows.remove(0);
		}
		addMoreIndicator(rows, 0, loadPrev);
		addMoreIndicator(rows, rows.size(), loadNext);
		notifyDataSetChanged();
	}

	public final @Override int getCount() {
		return rows.size();
	}

	public final @Override Object getItem(final int position) {
		return rows.get(position);
	}

	public final @Override long getItemId(final int position) {
		return position;
	}

	public final @Override int getViewTypeCount() {
		return ItemViewType.values().length;
	}

	public final @Override int getItemViewType(final int position) {
		final ItemViewFactory row = rows.get(position);
		return row.type.ordinal();
	}

	@Override
	public final View getView(final int position, final View inflatedView, final ViewGroup parent) {
		final ItemViewFactory row = rows.get(position);
		final View view;
		if (inflatedView != null) view = inflatedView;
		else view = row.createView(parent);
		row.bindView(view, bitmapService);
		// These loads fire on every bind of an end row, not only the first one; with a single row
		// both fire, because position 0 is also the last position.
		if (loadMoreListener != null) {
			if (position == 0) loadMoreListener.loadPrevious();
			if (position == rows.size() - 1) loadMoreListener.loadNext();
		}
		return view;
	}
}
