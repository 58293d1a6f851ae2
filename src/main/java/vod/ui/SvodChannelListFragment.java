/*
 * Controls the subscription-VOD page: it fetches the channel list from the channel guide, keeps
 * only channels of type SVOD, and hands them to ChannelGridFragment for display. The fetched array
 * is cached in channels, so loadChannels reuses it until it is null or emptied, and a connectivity
 * event with value 1 empties it to force a refetch. Tapping a channel loads the category of its
 * first category id and navigates to a category browse page for it. The tracker listener is
 * registered in onAttach and removed in onDetach, and the options menu is shown only while
 * channels are on screen.
 */
package vod.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.AssetRepository;
import app.assets.ConnectivityWatcher;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.ChannelType;
import app.model.ResultSummary;
import app.model2.Category2;
import app.network.Library;
import app.network.Tracker;
import app.vod.ui.BaseSearchFragment;
import app.brideza.CategoryBrowseFragment;
import app.MintApplication;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

public final class SvodChannelListFragment extends BaseSearchFragment<ChannelGridFragment>
{
    // =========================================================================
    // Member Variables
    // =========================================================================
    private ChannelItem[] channels;
    // =========================================================================
    // Construction
    // =========================================================================
    public SvodChannelListFragment()
    {
        // Pairs this controller with ChannelGridFragment as its view and tags it with the
        // channel-list analytics screen.
        super(ChannelGridFragment.class, Screen.VOD_CHANNEL_LIST);
    }
    // =========================================================================
    // BaseSearchFragment - Abstract Methods
    // =========================================================================
    @Override
    protected int getMenuResId()
    {
        return R.menu.search_unified;
    }
    // =========================================================================
    @Override
    protected int[] getHiddenMenuIds()
    {
        // The search item is hidden by default on this page.
        return new int[] { R.id.Search };
    }
    // =========================================================================
    @Override
    protected int getSearchMenuId()
    {
        return R.id.Search;
    }
    // =========================================================================
    @Override
    protected int getSelectedMenuId()
    {
        // Returns 0, which gives no id and so marks no menu item as selected.
        return 0;
    }
    // =========================================================================
    @Override
    protected String getSearchEntityType()
    {
        // Sent as the entity type for searches started from this page. The same value is passed to
        // the category browse page below.
        return "svod";
    }
    // =========================================================================
    // View Management
    // =========================================================================
    protected void loadChannels()
    {
        // An empty array triggers a refetch just like null does; onConnectivityChanged relies on this to
        // force a reload.
        if ((channels == null) || (channels.length == 0))
        {
            // The menu stays hidden until a fetch succeeds, so it never shows over the loading
            // view.
            setHasOptionsMenu(false);
            viewInterface.showLoading();
            MintApplication app = getApplication();
            ChannelGuide epg = app.getChannelGuide();
            // The result arrives through subscriptionListener, which either stores the filtered
            // channels or shows an error.
            epg.loadChannels(subscriptionListener);
        }
        else
        {
            // A cached non-empty list is shown without a new fetch, for example when the view is
            // recreated.
            showChannels();
        }
    }
    // =========================================================================
    private void showChannels()
    {
        // Shows the menu only once there is content, undoing the hiding done while loading or on
        // error.
        setHasOptionsMenu(true);
        viewInterface.showChannels(channels);
    }
    // =========================================================================
    // Channel Management
    // =========================================================================
    private final ChannelGuide.Listener subscriptionListener = new ChannelGuide.Listener()
    {
        @Override
        public void onChannelsError(ResultSummary summary)
        {
            setHasOptionsMenu(false);
            // The error's detail message is passed on, and the grid fragment supplies its own
            // fallback text resource.
            viewInterface.showError(summary.detail);
        }
        // ---------------------------------------------------------------------
        @Override
        public void onChannelsLoaded(ChannelItem[] src)
        {
            // Filters out every channel whose type is not SVOD. When none match, channels becomes
            // an empty array, so the next loadChannels will fetch again.
            List<ChannelItem> svod = new ArrayList<ChannelItem>();
            for (ChannelItem item : src)
            {
                if (ChannelType.SVOD == item.channelType)
                {
                    svod.add(item);
                }
            }
            channels = svod.toArray(new ChannelItem[svod.size()]);
            showChannels();
        }
    };
    // =========================================================================
    // Subscription State
    // =========================================================================
    private final Tracker.TrackerListener subscriptionStateListener = new Tracker.TrackerListener()
    {
        @Override
        public void onConnectivityChanged(int event)
        {
            // Events that arrive while the page is not resumed are dropped, so no reload happens
            // in the background.
            if (!isResumed())
            {
                return;
            }
            // Only event value 1 triggers a reload. All other values are ignored.
            if (event == 1)
            {
                channels = new ChannelItem[0]; // Force reload of channels
                loadChannels();
            }
        }
    };
    // =========================================================================
    // Fragment Lifecycle
    // =========================================================================
    @Override
    public void onAttach(Activity activity)
    {
        // Subscribes to the application event bus and to connectivity changes for as long as the
        // fragment is attached.
        super.onAttach(activity);
        MintApplication app = getApplication();
        app.eventBus.subscribe(this);
        ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
        watcher.addTrackerListener(subscriptionStateListener);
    }
    // =========================================================================
    @Override
    public void onDetach()
    {
        // Unregisters in reverse order of onAttach, before the superclass detaches, so no listener
        // outlives the fragment.
        ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
        watcher.removeTrackerListener(subscriptionStateListener);
        MintApplication app = getApplication();
        app.eventBus.unsubscribe(this);
        super.onDetach();
    }
    // =========================================================================
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The grid fragment's view may be absent, in which case no click listener is attached,
        // though channels still load.
        View root = viewInterface.view;
        if (root != null)
        {
            ChannelGridFragment.findGrid(root).setOnItemClickListener(itemClickListener);
        }
        // Runs on every view creation, and reuses the cached channels when there are any.
        loadChannels();
    }
    // =========================================================================
    // Analytics
    // =========================================================================
    @Override
    public void reportFragmentShownEvent()
    {
        // Sends a page view for the same screen that was passed to the superclass.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.sendPageview(Screen.VOD_CHANNEL_LIST);
    }
    // =========================================================================
    // Item Click Handling
    // =========================================================================
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Taps on an empty or missing cell do nothing.
            ChannelItem item = (ChannelItem)parent.getItemAtPosition(position);
            if (item == null)
            {
                return;
            }
            // A channel with no category ids cannot be opened, so the tap is ignored.
            long[] ids = item.categoryIds;
            if ((ids == null) || (ids.length == 0))
            {
                return;
            }
            // Only the first category id is used. A new listener is created for each tap, so its
            // callbacks refer to this fragment's current state.
            AssetRepository.getInstance().loadCategories(ids[0], new LibraryTrackListener());
        }
    };
    // =========================================================================
    // LibraryTrackListener
    // =========================================================================
    private final class LibraryTrackListener implements Library.LibraryTrackListener
    {
        @Override
        public void onCategoriesError(ResultSummary summary)
        {
            // A failed category fetch replaces the grid with the error view and hides the menu, as
            // a failed channel fetch does.
            setHasOptionsMenu(false);
            viewInterface.showError(summary.detail);
        }
        // ---------------------------------------------------------------------
        @Override
        public void onCategoriesLoaded(Category2[] categories)
        {
            // An empty or null result leaves the page unchanged without showing an error.
            if ((categories == null) || (categories.length <= 0))
            {
                return;
            }
            MintApplication app = getApplication();
            String navLabel = app.getString(R.string.svod_navigation_label);
            // Opens the first returned category as an SVOD hierarchy labelled with the SVOD
            // navigation name, with search limited to that context.
            CategoryBrowseFragment c = (CategoryBrowseFragment)new CategoryBrowseFragment.CategoryBrowseFragmentFactory()
                    .putParcelable("Category", categories[0])
                    .putString2("EntityType", "svod")
                    .putString2("HierarchyRootName", navLabel)
                    .putBoolean("SearchContextual", true)
                    .build();
            getRootNavigationManager().navigateTo(c);
        }
    }
}
