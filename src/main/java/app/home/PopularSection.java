/*
 * Controls the popular-recommendations category of the home screen. The first load shows the
 * section's loading state and starts an asynchronous search; the listener stores the filtered
 * results, renders them through HomeView as a horizontal VOD list, marks the returned items as
 * shown and notifies the host. Later loads render the cached items at once, and a schedule-unblock
 * event re-renders when an item changes. A failed fetch clears the row and shows an error.
 */
package app.home;

import android.view.View;

import app.assets.SearchService;
import app.fragments.FragmentNavigator;
import app.model.ResultSummary;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.network.Catalog;
import app.parentalcontrol.ScheduleUnblockedEvent;
import vod.ui.VodNavigationFragment;
import videosearch.SearchQuery;
import videosearch.SingleParameter;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

final class PopularSection extends CategoryController {

    /**
     * Callbacks arrive after load has already returned false.
     */
    private final Catalog.CatalogArtistListener fetchListener = new Catalog.CatalogArtistListener() {
        @Override
        public void onPopularRecommendationsError(ResultSummary result) {
            // items stays null on error, so the next load fetches again.
            view.clearVodList(category);
            showError(result.detail, R.string.home_error_what_is_popular_fetching);

        }

        @Override
        public void onPopularRecommendationsLoaded(MediaItem[] items) {
            // The filtered array, not the raw result, is what later loads and hasItems use.
            PopularSection.this.items = filter(items);

            // Render section
            final MediaItem[] shown = buildItems();
            // Only the items the row actually holds are marked, which may differ from the filtered
            // input.
            markShown(shown);
            
            notifyUpdated();
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Open category
            VodNavigationFragment f = new VodNavigationFragment.NavigationFragmentFactory().build();
            openScreen(f, FragmentNavigator.TransactionType.ONLY);
        }
    };

    public PopularSection(final CategoryHost host, final HomeView view) {
        super(host, view, HomeCategory.WHAT_IS_POPULAR);
    }

    MediaItem[] items;

    /**
     * Returns true only when cached items were rendered; false without a context and while a fetch
     * is started.
     */
    @Override
    final boolean load() {
        final boolean canContinue;
        // Get content data
        if (view.getContext() == null) {
            canContinue = false;
        } else if (items == null) {
            
            // Set loading message
            view.showVodListLoading(category);
            
            // Run search now
            final SearchQuery.Builder builder = new SearchQuery.Builder()
                    .addStringParameter("context", "epg")
                    .addStringParameter("listType", "tv");
            // The size parameter is added straight to the builder's parameter list alongside the
            // two string parameters.
            final SingleParameter sizeParameter = new SingleParameter("size", Integer.toString(15));
            builder.parameters.add(sizeParameter);
            final SearchQuery criteria = builder.build();
            SearchService.getInstance().loadPopularRecommendations(criteria, fetchListener);
            canContinue = false;
        } else {
            // Render section
            buildItems();
            canContinue = true;
        }
        return canContinue;
    }

    @Override
    final boolean hasItems() {
        return items != null && items.length > 0;
    }

    final MediaItem[] buildItems() {
        final MediaItem[] shown;
        shown = view.loadVodItems(category, clickListener, channels(), items);
        return shown;
    }
    
    @Handler
    public void handleMessage(ScheduleUnblockedEvent event) {
        // The row is rebuilt only when replaceItems returns true.
        if (ItemUtils.replaceItems(items, event.scheduleId, event.restricted))
            buildItems();
    }

}
