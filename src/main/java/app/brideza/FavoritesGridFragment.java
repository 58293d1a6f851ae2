/*
 * Grid of favorite assets, loaded from AssetRepository and cached in the fragment. The first load
 * fetches the assets through assetsCallback, which caches them, shows them and turns the menu on.
 * Later loads show the cached array without fetching. While the fragment is attached, it is
 * subscribed to the application event bus. Each FavoriteEvent fetches again through
 * reloadCallback, which replaces the cache and the grid but leaves the menu as it is.
 */
package app.brideza;

import android.app.Activity;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.AssetRepository;
import app.content2.FavoriteEvent;
import app.fragments.FragmentBuilder;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.network.Library;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

public class FavoritesGridFragment extends BaseVodGridFragment {
    /**
     * Null until the first successful fetch. Once set, loadAssets serves the grid from it.
     */
    private VodAsset[] assets;
    private final Library.LibraryListListener assetsCallback = new Library.LibraryListListener() {
        @Override
        public final void onAssetsLoaded(VodAsset[] assets) {
            FavoritesGridFragment.this.assets = assets;
            setHasOptionsMenu(true);

            viewInterface.showAssets(FavoritesGridFragment.this.assets);
        }

        @Override
        public final void onAssetsError(ResultSummary summary) {
            AppLog.error("Error retrieving favourite assets:  " + summary.toString());
            setHasOptionsMenu(true);
            viewInterface.showError6(summary.detail, R.string.vod_error_fetching_assets);
        }
    };
    /**
     * Used for reloads triggered by FavoriteEvent. Errors are dropped here, so a failed reload
     * leaves the grid showing the last cached assets.
     */
    private final Library.LibraryListListener reloadCallback = new Library.LibraryListListener() {

        @Override
        public final void onAssetsError(ResultSummary summary) {

        }

        @Override
        public final void onAssetsLoaded(VodAsset[] assets) {
            FavoritesGridFragment.this.assets = assets;
            viewInterface.showAssets(FavoritesGridFragment.this.assets);
        }
    };

    public static String getClassName() {
        return FavoritesGridFragment.class.getName();
    }

    @Override
    protected final int getMenuResId() {
        return R.menu.category_menu_no_sort;
    }

    @Override
    protected final int[] getHiddenMenuIds() {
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
        // The favorites are requested only while nothing is cached. Otherwise the cached array is
        // shown and the menu is enabled at once.
        if (assets == null) {
            AssetRepository.getInstance().loadFavoriteAssets(1000L, assetsCallback);
        } else {
            viewInterface.showAssets(assets);
            setHasOptionsMenu(true);
        }
    }

    /**
     * The mbassy event-bus Handler annotation, not the Android Handler. The bus calls this for
     * FavoriteEvent messages while the fragment is subscribed.
     */
    @Handler
    public void handleMessage(FavoriteEvent message) {
        AssetRepository.getInstance().loadFavoriteAssets(1000L, reloadCallback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Subscribed after super.onAttach and unsubscribed before super.onDetach, so events arrive
        // only while the fragment is attached.
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onDetach() {
        getApplication().eventBus.unsubscribe(this);
        super.onDetach();
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.VOD_GRID);
    }

    public static final class FavoritesGridFragmentFactory extends FragmentBuilder<FavoritesGridFragment> {
        public FavoritesGridFragmentFactory() {
            super(FavoritesGridFragment.class);
        }
    }
}
