/*
 * Inflates the asset grid layout and switches its view animator between the loading, message and
 * asset states. Static helpers find the grid, and its paged adapter, inside any view that contains
 * it.
 */
package app.brideza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.paging.PageResult;
import app.vod.ui.ViewAnimatorBase;
import app.vod.grid.PagedAssetGridAdapter;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

public class VodGridView extends ViewAnimatorBase {
	static AdapterView findGrid(View view) {
		return (AdapterView) view.findViewById(R.id.VODAssetGrid);
	}

	/**
	 * The cast holds only for grids whose adapter VodGridFragment set in onViewCreated.
	 */
	static PagedAssetGridAdapter gridAdapter(View view) {
		AdapterView grid = findGrid(view);
		return (PagedAssetGridAdapter) grid.getAdapter();
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
		return inflater.inflate(R.layout.vod_asset_grid, parent, false);
	}

	final void showLoading() {
		findAnimator(R.id.VODAssetGridRoot, 0);
	}

	final void showError(ErrorMessage error) {
		showMessage(R.id.VODAssetGridRoot, error, R.string.vod_error_fetching_assets);
	}

	final void showAssets(VodAsset[] assets, PageResult front, PageResult back) {
		ViewAnimator animator = findAnimator(R.id.VODAssetGridRoot, 2);

		// Without an animator there is no view to fill, so the assets are dropped.
		if (animator == null) {
			return;
		}

		// The first batch is always placed at position 0 of the adapter.
		gridAdapter(animator).setPage(0, assets, front, back);
	}
}
