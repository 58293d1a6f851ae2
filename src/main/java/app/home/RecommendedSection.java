/*
 * Controls the recommended category of the home screen. Loading and error clearing use the PAGER
 * layout, while rendering goes through HomeView's VOD list loader. The first load starts an
 * asynchronous search over a time window starting now; the listener stores the filtered results,
 * renders them, marks the returned items as shown and notifies the host. Later loads render cached
 * items at once, and a schedule-unblock event re-renders when an item changes.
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

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

final class RecommendedSection extends CategoryController {

    private final Catalog.CatalogPlaylistListener fetchListener = new Catalog.CatalogPlaylistListener() {
        @Override
        public void onResultsError(ResultSummary result) {
            // recommendations stays null on error, so the next load fetches again.
            view.clearSection(HomeView.Layout2.PAGER, category);
            showError(result.detail, R.string.home_error_recommendations_fetching);
        }

        @Override
        public void onResultsLoaded(MediaItem[] items) {
            // The filtered array is what later loads and hasItems see.
            recommendations = filter(items);
            final MediaItem[] shown = buildItems();
            markShown(shown);
            notifyUpdated();
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VodNavigationFragment f = new VodNavigationFragment.NavigationFragmentFactory().build();
            openScreen(f, FragmentNavigator.TransactionType.ONLY);
        }
    };
    
    MediaItem[] recommendations;
    
    RecommendedSection(final CategoryHost host, final HomeView view) {
        super(host, view, HomeCategory.RECOMMENDED);
    }

    private MediaItem[] buildItems() {
        final MediaItem[] shown = view.loadVodItems(category, clickListener, channels(), recommendations);
        return shown;
    }

    /**
     * Returns true only when cached recommendations were rendered; a missing context or a started
     * fetch returns false.
     */
    @Override
    final boolean load() {
        final boolean canContinue;
        // Get content data
        if (view.getContext() == null) {
            canContinue = false;
        } else if (recommendations == null) {
            view.showSectionLoading(HomeView.Layout2.PAGER, category);
            // Run search now
            final long now = System.currentTimeMillis();
            final long startWindow = now;
            // The window spans four hours: 4 * 3,600,000 ms is 14,400,000 ms after now.
            final long endWindow = startWindow + 4 * 3600000;
            SearchService.getInstance().loadRecommendationsByDateInterval("assets", 15, startWindow, endWindow, fetchListener);
            canContinue = false;
        } else {
            buildItems();
            canContinue = true;
        }
        return canContinue;
    }

    @Override
    final boolean hasItems() {
        return recommendations != null && recommendations.length > 0;
    }
    
    @Handler
    public void handleMessage(ScheduleUnblockedEvent event) {
        // The row is rebuilt only when replaceItems returns true.
        if (ItemUtils.replaceItems(recommendations, event.scheduleId, event.restricted))
            buildItems();
    }

}
