/*
 * Grid of one genre's video assets, found with a contextual search that is sorted by the inherited
 * sortOrder. loadAssets sends a query for genre, "movies", context "vod" and size 100 with the
 * current sort key. It then keeps only the VodAsset results, caches them and shows them. Later
 * loads show the cached list until a menu selection clears it. keyFor gives each genre its own
 * fragment key.
 */
package app.brideza;

import android.os.Bundle;
import android.view.MenuItem;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SearchService;
import app.fragments.FragmentBuilder;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog;
import videosearch.SearchQuery;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

public class GenreAssetGridFragment extends BaseVodGridFragment {
    private String genre;
    private List<VodAsset> assets;

    public static String keyFor(String genre) {
        // For example, the genre "Drama" gives "app.brideza.BaseVodGridFragment_Drama". The prefix
        // is the base class name, not this class's name.
        return BaseVodGridFragment.class.getName() + "_" + genre;
    }

    @Override
    protected void extractParams(Bundle params) {
        super.extractParams(params);

        genre = params.getString("Genre");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cached list is in the old order, so a new sort order searches again.
        assets = null;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void refresh() {
        setHasOptionsMenu(false);

        viewInterface.showContent();

        loadAssets();
    }

    @Override
    protected final void loadAssets() {
        // Null both before the first search and after a menu selection, so either case starts a
        // new search.
        if (this.assets == null) {
            SearchService searchService = SearchService.getInstance();
            SearchQuery query = new SearchQuery.Builder()
                    .addArrayParameter("context", new String[]{"vod"})
                    .addStringParameter("genre", genre)
                    .addStringParameter("category", "movies")
                    .addStringParameter("size", "100")
                    .addStringParameter("sortBy", sortOrder.getSortKey())
                    .build();
            searchService.searchContextual(query, new GenreAssetsCallback());
        } else {
            viewInterface.showAssets(assets.toArray(new VodAsset[assets.size()]));
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.VOD_CONTEXTUAL_RECOMMENDATIONS);
    }

    private final class GenreAssetsCallback implements Catalog.CatalogAlbumListener {
        @Override
        public final void onContextualResultsLoaded(MediaItem[] assets) {
            setHasOptionsMenu(true);
            GenreAssetGridFragment.this.assets = new ArrayList<VodAsset>();
            // Results that are not VodAsset are dropped. For example, 5 results with 2
            // non-VodAsset items give a grid of 3 tiles.
            for (int i = 0; i < assets.length; i++) {
                if (assets[i] instanceof VodAsset) {
                    GenreAssetGridFragment.this.assets.add((VodAsset) assets[i]);
                }
            }

            viewInterface.showAssets(GenreAssetGridFragment.this.assets.toArray(new VodAsset[GenreAssetGridFragment.this.assets.size()]));
        }

        @Override
        public final void onContextualResultsError(ResultSummary summary) {
            // Unlike the other grids, this one leaves the menu hidden after an error.
            setHasOptionsMenu(false);
            viewInterface.showError6(summary.detail, R.string.vod_error_fetching_assets);
        }
    }

    public static final class GenreAssetGridFragmentFactory extends FragmentBuilder<GenreAssetGridFragment> {
        public GenreAssetGridFragmentFactory() {
            super(GenreAssetGridFragment.class);
        }
    }
}
