/*
 * Base for shelves filled from a schedule recommendation search. load issues the search once the
 * view exists. The callback filters the results against other shelves, sorts them with the
 * subclass comparator, stores them, and renders them. It then records the rendered array as shown
 * and tells the host. Later load calls only re-render. While subscribed to an event bus,
 * handleMessage re-renders when an unblock event changes a stored item.
 */
package app.home;

import android.text.format.DateUtils;
import app.assets.SearchService;
import app.model.ResultSummary;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.network.Catalog;
import app.parentalcontrol.ScheduleUnblockedEvent;
import com.alvavia.android.flowpanama.R;
import java.util.Arrays;
import java.util.Comparator;
import net.engio.mbassy.listener.Handler;

abstract class FetchingCategoryController extends CategoryController {

    private final Catalog.CatalogPlaylistListener fetchCallback = new Catalog.CatalogPlaylistListener() {
        @Override
        public final void onResultsError(ResultSummary error) {
            // clear lets the subclass empty its row; items stays null, so a later load searches
            // again.
            clear();
            showError(error.detail, R.string.epg_error_programs_fetching);
        }

        @Override
        public final void onResultsLoaded(MediaItem[] items) {
            if (view.view == null) {
                return;
            }
            items = filter(items);
            Arrays.sort(items, createComparator());
            FetchingCategoryController.this.items = items;
            MediaItem[] prepared = prepareItems(items);
            markShown(prepared);
            notifyUpdated();
        }
    };

    MediaItem[] items;

    FetchingCategoryController(CategoryHost host, HomeView view, HomeCategory category) {
        super(host, view, category);
    }

    @Override
    final boolean load() {
        if (view.view == null) {
            // We only process updates when the view exists
            return false;
        }
        if (items == null) {
            fetch();
            // Requests 15 more than the number of items other shelves have recorded, since filter
            // later drops those; with 4 and 6 recorded elsewhere, the limit is 25.
            int limit = 15 + countShownElsewhere();
            long currentTime = System.currentTimeMillis();
            long endTime = currentTime + DateUtils.SECOND_IN_MILLIS;
            SearchService.getInstance().loadRecommendationsByDateInterval("schedules", limit, currentTime, endTime, fetchCallback);
            return false;
        } else {
            // Redraws from the stored items and returns true so the host moves on to later
            // shelves.
            prepareItems(items);
            return true;
        }
    }

    @Override
    final boolean hasItems() {
        return items != null && items.length > 0;
    }

    abstract MediaItem[] prepareItems(MediaItem[] items);

    abstract Comparator<MediaItem> createComparator();

    abstract void fetch();

    abstract void clear();

    @Handler
    public void handleMessage(ScheduleUnblockedEvent event) {
        // ItemUtils.replaceItems decides from the event's scheduleId and restricted flag whether
        // stored items changed. Only then is the row rendered again, without re-sorting or
        // re-recording shown items.
        if (ItemUtils.replaceItems(items, event.scheduleId, event.restricted)) {
            prepareItems(items);
        }
    }
}
