/*
 * Fetches recently watched assets from AssetRepository each time the grid loads; nothing is cached
 * between loads. The success callback replaces the fragment's list with the results, turns the
 * menu back on and shows them in rows. The error callback turns the menu back on and shows the
 * recently-watched error message.
 */
package app.brideza;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.AssetRepository;
import app.fragments.FragmentBuilder;
import app.model.ResultSummary;
import app.network.Library;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of library assets from AssetRepository.loadRecentlyWatched, shown without sort options.
 */
public class RecentlyWatchedGridFragment extends BaseVodGridFragment {
    /**
     * Created in the constructor and refilled on each successful load. showAssets gets a fresh
     * array copy of it.
     */
    private List<VodAsset> assets;

    public RecentlyWatchedGridFragment() {
        assets = new ArrayList<VodAsset>();
    }

    public static String getClassName() {
        return RecentlyWatchedGridFragment.class.getName();
    }

    @Override
    protected final int getMenuResId() {
        return R.menu.category_menu_no_sort;
    }

    @Override
    protected final int[] getHiddenMenuIds() {
        // Only the search item is listed as hidden. This menu resource has no sort item.
        return new int[]{R.id.MenuVODAssetSearch};
    }

    @Override
    protected final void refresh() {
        setHasOptionsMenu(false);

        viewInterface.showContent();

        loadAssets();
    }

    @Override
    protected final void loadAssets() {
        AssetRepository.getInstance().loadRecentlyWatched(new Library.LibraryListListener() {
            @Override
            public final void onAssetsLoaded(VodAsset[] results) {
                // Rebuilds the list if it has become null before a delivery.
                if (assets == null) {
                    assets = new ArrayList<VodAsset>();
                }
                // The list is cleared before the results are added, so each callback replaces
                // what is already shown.
                assets.clear();
                Collections.addAll(assets, results);

                setHasOptionsMenu(true);

                viewInterface.showAssets(assets.toArray(new VodAsset[assets.size()]));

            }

            @Override
            public final void onAssetsError(ResultSummary summary) {
                // The menu is turned back on after a failure too, so search stays reachable.
                setHasOptionsMenu(true);
                viewInterface.showError6(summary.detail, R.string.vod_error_fetching_recently_watched);
            }
        });
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.VOD_RECENTLY_WATCHED);
    }

    public static final class RecentlyWatchedGridFragmentFactory extends FragmentBuilder<RecentlyWatchedGridFragment> {
        public RecentlyWatchedGridFragmentFactory() {
            super(RecentlyWatchedGridFragment.class);
        }
    }
}
