/*
 * View layer for the asset grids: it inflates the grid layout, switches the root animator between
 * the content, list and message states, and splits assets into rows. showAssets expects the grid's
 * adapter to be the AssetGridAdapter that BaseVodGridFragment installs. It clears the adapter's
 * rows, rebuilds them in groups of assetsPerRow and notifies the adapter.
 */
package app.brideza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewAnimator;

import app.epg.view.TileSize;
import app.errormap.ErrorMessage;
import app.vod.grid.AssetGridAdapter;
import app.vod.grid.IndexedGridRow;
import app.model2.MediaItem;
import app.vod.ui.ViewAnimatorBase;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

public class VodAssetGridView extends ViewAnimatorBase {
    static AdapterView findGrid(View view) {
        // Searches below the given view, so it finds the grid from the fragment root or from the
        // animator.
        return (AdapterView) view.findViewById(R.id.VODAssetGrid);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vod_asset_grid, container, false);
    }

    final void showContent() {
        // Passes child index 0 of the root animator, the state that refresh shows before a load.
        findAnimator(R.id.VODAssetGridRoot, 0);
    }

    final void showAssets(VodAsset[] assets) {
        ViewAnimator spinner = findAnimator(R.id.VODAssetGridRoot, 2);
        // Returns without changes when findAnimator gives no animator.
        if (spinner == null) {
            return;
        }
        AdapterView adapterView = findGrid(spinner);
        AssetGridAdapter assetGridAdapter = (AssetGridAdapter) adapterView.getAdapter();
        assetGridAdapter.rows.clear();
        int num = 0;
        int length = assets.length;

        while (num < length) {
            // The row size is assetsPerRow except for the last row, which takes what is left. For
            // example, 7 assets at 3 per row give rows of 3, 3 and 1, starting at indexes 0, 3 and
            // 6.
            int to = num + assetGridAdapter.assetsPerRow > length ? length - num : assetGridAdapter.assetsPerRow;
            MediaItem[] items = new MediaItem[to];
            System.arraycopy(assets, num, items, 0, to);

            // Each row gets its first asset's overall index in num, along with the adapter's
            // shared click listener.
            IndexedGridRow row = new IndexedGridRow(assetGridAdapter.assets, assetGridAdapter.assetsPerRow, TileSize.VOD, items, assetGridAdapter.clickListener, num);
            assetGridAdapter.rows.add(row);
            num += assetGridAdapter.assetsPerRow;
        }
        // With an empty array no rows are built, and the grid is notified that it is now empty.
        assetGridAdapter.notifyDataSetChanged();
    }

    final void showError6(ErrorMessage error, int resourceId) {
        showMessage(R.id.VODAssetGridRoot, error, resourceId);
    }
}
