/*
 * Fills the what's-popular shelf with one search request: load() builds a query with vod and svod
 * as context, a size of 20 and the movies list type, and sends it through SearchService; the
 * callback stores the items, draws the shelf and reports to the host. The shelf has no click
 * listener, and a failure leaves an empty array so the request is not repeated.
 */
package app.vod;

import app.assets.SearchService;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog;

import com.alvavia.android.flowpanama.R;

import videosearch.SearchQuery;

final class PopularController extends ContentController
{
    /**
     * Null before the first answer; load() keys on that to choose between fetching and redrawing.
     */
    private MediaItem[] items;

    @Override
    final boolean load()
    {
        if (items == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_whats_popular);

            // Passed as one array parameter, so both types go in a single query.
            String[] typesForQuery = { "vod", "svod" };
            SearchQuery.Builder queryBuilder = new SearchQuery.Builder()
                    .addArrayParameter("context", typesForQuery)
                    .addStringParameter("size", "20")
                    .addStringParameter("listType", "movies");

            SearchQuery searchQuery = queryBuilder.build();
            SearchService.getInstance().loadPopularRecommendations(searchQuery, fetchCallback);

            return false;
        }

        view.showShelfAssets(getType(), R.string.vod_title_whats_popular, items, null);

        return true;
    }

    @Override
    final boolean hasContent()
    {
        return items != null && items.length > 0;
    }

    private final Catalog.CatalogArtistListener fetchCallback = new Catalog.CatalogArtistListener()
    {
        @Override
        public void onPopularRecommendationsLoaded(MediaItem[] value)
        {
            items = value;
            view.showShelfAssets(getType(), R.string.vod_title_whats_popular, items, null);
            notifyLoaded();
        }

        @Override
        public void onPopularRecommendationsError(ResultSummary result)
        {
            items = new MediaItem[0];
            showError(result.detail, R.string.vod_error_fetching_whats_popular);
        }
    };

    PopularController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.POPULAR);
    }
}
