/*
 * Home page that owns the shelf controllers and acts as their CategoryHost. Shelves load in array
 * order, one at a time: a load returning false ends the pass. When that shelf's callback reports
 * through onCategoryEmpty or onCategoryError, load is called on every later shelf, which can start
 * the next fetch. Passes start only once channels are known, from onResume or the channels
 * callback. A ShownItemTracker keeps each shelf's recorded items so that other shelves can exclude
 * them. The error page shows only when a pass runs through to the last shelf and no shelf has
 * items.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.details.ContentDetailsActivity;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.home.grid.ShelfAdapter;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.parentalcontrol.OverlapUnblockController;
import app.pvr.model.RecordingFolderItem;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;
import lookup.ChannelLookup;
import recordings.SeriesRecordingsFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class HomeFragment extends RootPage<HomeView> implements CategoryHost {

    public static final class HomeFragmentFactory extends FragmentBuilder<HomeFragment> {

        public HomeFragmentFactory() {
            super(HomeFragment.class);
        }
    }

    private final ChannelGuide.Listener channelsListener = new ChannelGuide.Listener() {
        @Override
        public final void onChannelsError(ResultSummary error) {
            // channelArray stays null after a failure, so the next onResume requests the channels
            // again.
            viewInterface.showErrorPage(error.detail, R.string.epg_error_channels_fetching);
        }

        @Override
        public final void onChannelsLoaded(ChannelItem[] channels) {
            // Storing the channels enables loading, and checkEmpty then starts the first pass over
            // the shelves.
            channelArray = channels;
            channelMap = ChannelItem.toLookup(channels);
            checkEmpty();
        }
    };

    private final ItemSelectListener itemClickListener = new ItemSelectListener() {
        @Override
        public final void onItemClicked(MediaItem item) {
            // Every click is sent to analytics before navigating.
            AnalyticsTracker.getInstance().sendTileClick(item.getType(), item.getId());
            // Recording folders open their series list showing recorded episodes by date, with
            // filtering and editing turned off. Any other item goes to the overlap-unblock
            // controller together with a content-details builder.
            if (item instanceof RecordingFolderItem) {
                RecordingFolderItem group = (RecordingFolderItem)item;
                SeriesRecordingsFragment.SeriesBuilder builder = new SeriesRecordingsFragment.SeriesBuilder()
                        .setSeriesEnvelope(group.recording)
                        .setRecordingList(group.items)
                        .setFilterAvailable(false)
                        .setFilterType(RecordingFilter.RECORDED)
                        .setSortType(RecordingSort.BY_DATE);
                builder.putBoolean("IsEditAvailable", false);
                SeriesRecordingsFragment next = builder.build();
                getRootNavigationManager().navigateTo(next);
            } else {
                ContentDetailsActivity.ActivityBuilder next = new ContentDetailsActivity.ActivityBuilder();
                eventBus.unblockOverlapping(item, getRootNavigationManager(), next);
            }
        }
    };

    private final ShownItemTracker shownTracker = new ShownItemTracker();

    /**
     * Array order is load order. During the first pass, a shelf can only exclude items recorded by
     * shelves earlier in the array. Field initializers run after the RootPage constructor, so
     * viewInterface here is whatever that constructor set.
     */
    private final CategoryController[] categories = new CategoryController[] {
            new RecordingsCategoryController(this, viewInterface),
            new FavoritesCategoryController(this, viewInterface),
            new OnNowCategoryController(this, viewInterface),
            new RecommendedSection(this, viewInterface),
            new PopularSection(this, viewInterface)
    };

    // We delay page loads until channel info is available
    private ChannelItem[] channelArray;

    private ChannelLookup<ChannelItem> channelMap;

    private final OverlapUnblockController<RootPage> eventBus = new OverlapUnblockController<RootPage>(this, viewInterface);

    public HomeFragment() {
        super(HomeView.class);
    }

    /**
     * Calls load on each shelf after the given index and stops at the first that returns false; a
     * call may start that shelf's fetch. A true result means every later shelf already has its
     * data.
     */
    private boolean areLaterCategoriesLoaded(int category) {
        for (int categoryNum = category + 1, total = categories.length;
             categoryNum < total;
             ++categoryNum) {
            if (!categories[categoryNum].load()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches by identity; a controller that is not in categories throws IllegalArgumentException.
     */
    private int categoryIndex(CategoryController category) {
        for (int i = 0, categoryLength = categories.length; i < categoryLength; i++) {
            if (categories[i] == category) {
                return i;
            }
        }
        String providedClass = category.getClass().getSimpleName();
        throw new IllegalArgumentException("Incorrect CategoryController of type " + providedClass + " is passed for search");
    }

    private boolean anyHasItems() {
        for (CategoryController controller : categories) {
            if (controller.hasItems()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a load pass from the first shelf. The error page shows only if every shelf returned
     * true and none has items. A false return leaves the decision to that shelf's later callback.
     */
    private void checkEmpty() {
        int categoryNum = 0;
        int total = categories.length;
        for (; categoryNum < total; ++categoryNum) {
            if (!categories[categoryNum].load()) {
                break;
            }
        }
        boolean noItems = !anyHasItems();
        if (categoryNum == total && noItems) {
            viewInterface.showErrorPage(null, R.string.home_error_no_recommendations);
        }
    }

    @Override
    public final int countShownOutside(HomeCategory category) {
        ShownItemTracker tracker = shownTracker;
        int count = 0;
        for (HomeCategory key : tracker.shownByCategory.keySet()) {
            if (key != category) {
                count += tracker.shownByCategory.get(key).size();
            }
        }
        return count;
    }

    @Override
    public final ChannelLookup<ChannelItem> getChannels() {
        return channelMap;
    }

    @Override
    public final void onCategoryEmpty(CategoryController category) {
        int categoryIndex = categoryIndex(category);
        boolean shownElsewhere = anyHasItems();
        // Continues the load pass after the reporting shelf. If the pass reaches the end and no
        // shelf has items, the no-recommendations page replaces the shelves.
        if (areLaterCategoriesLoaded(categoryIndex) && !shownElsewhere) {
            viewInterface.showErrorPage(null, R.string.home_error_no_recommendations);
        }
    }

    @Override
    public final void onCategoryError(CategoryController category, ErrorMessage error, int message) {
        int categoryIndex = categoryIndex(category);
        boolean shownElsewhere = anyHasItems();
        // Same pass as in onCategoryEmpty, but the page shows the shelf's own error and message
        // resource.
        if (areLaterCategoriesLoaded(categoryIndex) && !shownElsewhere) {
            viewInterface.showErrorPage(error, message);
        }
    }

    @Override
    public final MediaItem[] excludeShown(HomeCategory category, MediaItem[] items) {
        ShownItemTracker tracker = shownTracker;
        ArrayList<MediaItem> list = new ArrayList<>();
        for (MediaItem item : items) {
            if (!tracker.isShownElsewhere(category, item)) {
                list.add(item);
            }
        }
        return list.toArray(new MediaItem[list.size()]);
    }

    @Override
    public final void recordShown(HomeCategory category, MediaItem[] items) {
        // Replaces rather than merges the category's previous set; membership relies on
        // MediaItem's equals and hashCode.
        HashSet<MediaItem> set = new HashSet<>(items.length);
        Collections.addAll(set, items);
        shownTracker.shownByCategory.put(category, set);
    }

    @Override
    public final boolean configureToolbar(Context activity, ToolbarHelper toolbar) {
        toolbar.setTitleResource(R.string.navigation_title_home);
        return true;
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker.getInstance().sendPageview(Screen.HOME);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getApplication().eventBus.subscribe(this);
        MintApplication application = (MintApplication)activity.getApplication();
        for (Object category : categories) {
            application.eventBus.subscribe(category);
        }
    }

    @Override
    public void onDetach() {
        Activity activity = getActivity();
        for (CategoryController category : categories) {
            MintApplication application = (MintApplication)activity.getApplication();
            application.eventBus.unsubscribe(category);
        }
        getApplication().eventBus.unsubscribe(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without channels, the page requests them and loading resumes in channelsListener; with
        // channels, checkEmpty runs a new pass over the stored results.
        if (channelArray == null) {
            // we only process updates when we have channels initialized
            viewInterface.showPage(0);
            // rely on channel updates, if they do not come, income events would not be processed as well
            getApplication().getChannelGuide().loadChannels(channelsListener);
        } else {
            checkEmpty();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        HomeView viewInterface = this.viewInterface;
        BitmapService bitmapService = getApplication().bitmapService;
        ItemSelectListener listener = itemClickListener;
        View root = viewInterface.view;
        // The adapter and nested click listener are installed only when the view has a root, and
        // both are built around itemClickListener.
        if (root != null) {
            HomeItemClickListener shelfListener = new HomeItemClickListener(viewInterface, listener);
            HomeNestedItemClickListener nestedListener = new HomeNestedItemClickListener(viewInterface, listener);
            TitledNestedListList list = HomeView.findCategoryList(root);
            list.setAdapter(new ShelfAdapter(bitmapService, shelfListener));
            list.setOnNestedListItemClickListener(nestedListener);
        }
    }
}
