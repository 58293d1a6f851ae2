/*
 * Feeds a list view from a public list of row factories that callers fill directly, one adapter
 * position per row. Each row both creates and binds its own view, and the bitmap service is passed
 * through for image loading. View types come from each row's type ordinal, so the list only hands
 * a recycled view back to a row of the same type.
 */
package app.vod.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.epg.ChannelItem;
import lookup.ChannelLookup;
import app.items.ItemViewFactory;
import app.items.ItemViewType;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.ArrayList;
import java.util.List;

public final class AssetGridAdapter extends BaseAdapter {

	public final int assetsPerRow;
	public final List<ItemViewFactory> rows = new ArrayList<ItemViewFactory>();
	public ChannelLookup<ChannelItem> assets;
	public View.OnClickListener clickListener;
	private final BitmapService bitmapService;

	public AssetGridAdapter(final BitmapService bitmapService, final int assetsPerRow) {
		// A non-positive row width is rejected here, at construction.
		if (assetsPerRow <= 0) throw new IllegalArgumentException("Assets per row cannot be 0 or less");
		this.bitmapService = bitmapService;
		this.assetsPerRow = assetsPerRow;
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
		// One view type per ItemViewType constant, so every ordinal that getItemViewType returns
		// stays within the declared range.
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
		// A recycled view is reused without a type check, because the view type per position
		// already guarantees it came from a row of the same type.
		if (inflatedView != null) view = inflatedView;
		else view = row.createView(parent);
		row.bindView(view, bitmapService);
		return view;
	}
}
