/*
 * Row of the PROGRESS view type that only inflates a loading layout; it carries no data, so
 * binding sets nothing.
 */
package app.vod.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.items.ItemViewFactory;
import app.items.ItemViewType;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class GridLoadingRow extends ItemViewFactory {

	/**
	 * Package-private; PagedAssetGridAdapter creates one when a page result reports
	 * MORE_AVAILABLE.
	 */
	GridLoadingRow() {
		super(ItemViewType.PROGRESS);
	}

	@Override
	public final View createView(final ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return inflater.inflate(R.layout.vod_asset_grid_loading_row, parent, false);
	}

	@Override
	public final void bindView(final View inflatedView, final BitmapService bitmapService) {}
}
