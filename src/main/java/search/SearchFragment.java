/*
 * Drives the search results page: it reads the query, entity type and tile size from its
 * arguments, loads the channel list once, then pages search results into a grid held by
 * SearchGridView. A PagedList built in onViewCreated creates a SearchPageSource from the current
 * query, entity type and sort order, and reports back through pagingListener, which fills the grid
 * adapter or shows the empty-result or error message. Submitting a new query or picking a
 * different sort order triggers a full reload, while channel arrival, connectivity reports and
 * unblock events refresh in place. Listener and event bus registrations are added in onAttach and
 * removed in onDetach.
 */
package search;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.ConnectivityWatcher;
import app.details.ContentDetailsActivity;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.vod.grid.PagedAssetGridAdapter;
import app.items.SearchPageSource;
import app.layout.SortOrder2;
import lookup.ChannelLookup;
import app.MintApplication;
import app.model.ResultSummary;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.network.Tracker;
import app.paging.PageLoader;
import app.paging.PageResult;
import app.paging.PagedList;
import app.paging.PagerState;
import app.paging.PagingDispatcher;
import app.parentalcontrol.OverlapUnblockController;
import app.parentalcontrol.ScheduleUnblockedEvent;
import app.util.ParcelUtils;
import search2.SearchController;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import net.engio.mbassy.listener.Handler;

/**
 * Controller for the Search page.
 */
public class SearchFragment extends RootPage<SearchGridView> {
    /**
     * Set from the arguments in extractParams and replaced, trimmed, by each submitted query; read
     * by the toolbar title, analytics, the no-results message and every new page loader.
     */
    String searchQuery;
    String entityType;

    /** Channel lookup handed to the grid adapter */
    private ChannelLookup<ChannelItem> results;
    /**
     * Sets the grid's column count and tile height; falls back to VOD when the arguments carry
     * none.
     */
    private TileSize contentType;
    private SearchController searchViewHelper;
    /** Paginated data source holding the grid items */
    private PagedList<MediaItem> pagedAdapter;

    /**
     * Its label goes to each new page loader and its menuId marks the checked menu item.
     */
    SortOrder2 sortOrder = SortOrder2.SORT_RELEVANCE;

    /** Receives the channel list from the channel guide */
    private final ChannelGuide.Listener resultsCallback = new ChannelGuide.Listener() {
        @Override
        public final void onChannelsError(final ResultSummary result) {
            // No reload is started on failure, so the page keeps whatever it showed until another
            // reload trigger.
            results = null;
        }

        @Override
        public final void onChannelsLoaded(final ChannelItem[] result) {
            results = ChannelItem.toLookup(result);

            // Channels have just arrived, so results are loaded now; reload(false) keeps existing
            // pages unless the list was never initialized.
            reload(false);
        }
    };

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            final Object tag = view.getTag();
            // Only tiles tagged with a MediaItem react; other clicks are ignored.
            if (!(tag instanceof MediaItem)) {
                return;
            }
            final MediaItem details = (MediaItem) tag;
            AnalyticsTracker.getInstance().sendSearchSelection(Screen.SEARCH_GRID, searchQuery, details.getType(), details.getId());

            ContentDetailsActivity.ActivityBuilder cb = new ContentDetailsActivity.ActivityBuilder();
            RootNavigationManager navMgr = getNavigationManager();
            // Opening the item goes through the unblock controller, which is given the navigation
            // manager and a fresh details builder.
            presenter.unblockOverlapping(details, navMgr, cb);
        }
    };

    private final Tracker.TrackerListener visibilityListener = new Tracker.TrackerListener() {
        @Override
        public final void onConnectivityChanged(int tracker) {
            // Reports are ignored while the fragment is not resumed; only a reported value of 1
            // triggers an in-place reload.
            if (!isResumed()) return;

            if (tracker == 1) {
                reload(false);
            }
        }
    };

    private PagingDispatcher<MediaItem> pagingListener = new PagingDispatcher<MediaItem>() {
        @Override
        public final void onItemsChanged(int startIdx,  // start of the page
            MediaItem[] items,    // new items
            PageResult oldState, // loading state before update
            PageResult newState) // loading state after update
        {
            final SearchGridView view = viewInterface;
            final View parent = view.view;

            // Updates arriving after the view is gone are dropped.
            if (parent == null)
                return;

            final PagedAssetGridAdapter adapt = SearchGridView.getGridAdapter(parent);

            adapt.setPage(startIdx, items, oldState, newState);
            adapt.notifyDataSetChanged();
        }

        @Override
        public final void onFailure(final ErrorMessage message) {
            // Hiding the options menu keeps search and sort out of reach while the error is shown.
            setHasOptionsMenu(false);
            viewInterface.showError(message);
        }

        @Override
        public final void onStatusChanged(PageResult oldState, PageResult newState) {
            final SearchGridView vInterface = viewInterface;
            final View view = vInterface.view;
            if (view == null) return;

            PagedAssetGridAdapter adapter = SearchGridView.getGridAdapter(view);
            // Only the loading-more placeholders change with the state; item data is left alone.
            adapter.replaceMoreIndicators(oldState, newState);
        }

        @Override
        public final void onDataLoaded(MediaItem[] items, PageResult oldState, PageResult newState) {
            // For an empty result getErrorMessageView switches the animator to the error child,
            // and the no-results string is formatted with the current query.
            if (items.length == 0) {
                final SearchGridView view = viewInterface;
                final String query = searchQuery;
                TextView tv = view.getErrorMessageView();
                if (tv != null) {
                    Context ctx = view.getContext();
                    String msg = ctx.getString(R.string.search_error_no_results, query);
                    tv.setText(msg);
                }
            } else {
                // With results the menu returns, the animator switches to the grid, and the
                // adapter gets the channel lookup and the first page at index 0 before being set
                // back on the grid.
                setHasOptionsMenu(true);
                final SearchGridView view = viewInterface;
                final ChannelLookup<ChannelItem> channels = results;
                ViewAnimator animator = view.getGridAnimator(SearchGridView.SEARCH_GRID);
                if (animator != null) {
                    PagedAssetGridAdapter adapter = SearchGridView.getGridAdapter(animator);
                    adapter.assets = channels;
                    adapter.setPage(0, items, oldState, newState);
                    SearchGridView.findGrid(animator).setAdapter(adapter);
                }
            }
        }
    };

    /** Handles a submitted search query */
    private final SearchController.QueryCallback searchQueryListener = new SearchController.QueryCallback() {
        @Override
        public final boolean submitQuery(final String query) {
            final SearchGridView view = viewInterface;
            view.hideKeyboard();

            // Trimming means leading or trailing spaces change neither the toolbar title nor the
            // request sent by the full reload.
            searchQuery = query.trim();
            configureToolbar(getActivity(), getToolbarHelper());
            reload(true);
            return true;
        }
    };

    private final OverlapUnblockController<RootPage> presenter;

    public SearchFragment() {
        super(SearchGridView.class);
        presenter = new OverlapUnblockController<RootPage>(this, viewInterface);
    }

    /**
     * Does nothing until onViewCreated has built the PagedList. A full reload, or the first load
     * of an uninitialized list, hides the menu and switches the animator to the loading child
     * before refreshing; otherwise the refresh runs without changing the visible child.
     */
    private void reload(final boolean full) {
        if (pagedAdapter == null) {
            return;
        }

        if (full || !pagedAdapter.initialized) {
            setHasOptionsMenu(false);
            viewInterface.getGridAnimator(SearchGridView.LOADING);
        }

        pagedAdapter.refresh(full);
    }

    @Override
    public final boolean configureToolbar(final Context context, final ToolbarHelper helper) {
        // With no context the title is set to null; otherwise search_title is formatted with the
        // current query.
        helper.setTitle(context == null ? null : context.getString(R.string.search_title, searchQuery));
        return true;
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker.getInstance().sendPageview(Screen.SEARCH_GRID);
    }

    @Override
    protected void extractParams(final Bundle params) {
        // Missing keys leave searchQuery and entityType null.
        searchQuery = params.getString("SearchRequest");
        entityType = params.getString("EntityType");

        contentType = ParcelUtils.getEnumFromBundle(params, "ItemViewParams", TileSize.class);
        if (contentType == null)
            contentType = TileSize.VOD;
    }

    @Handler
    public void handleMessage(final ScheduleUnblockedEvent event) {
        // Each cached page is passed through ItemUtils.replaceItems for the unblocked schedule and
        // written back; a non-full refresh runs only when at least one page reports a change.
        // Relies on pagedAdapter having been built in onViewCreated.
        final long scheduleId = event.scheduleId;
        final boolean active = event.restricted;

        boolean dirty = false;
        final int pages = pagedAdapter.getPageCount();
        for (int i = 0; i < pages; i++) {
            MediaItem[] items = pagedAdapter.getPageData(i);
            dirty |= ItemUtils.replaceItems(items, scheduleId, active);
            pagedAdapter.setPageData(i, items);
        }

        if (dirty) {
            pagedAdapter.refresh(false);
        }
    }

    /**
     * Called when the Fragment is attached to its parent Activity.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        final ConnectivityWatcher check = ConnectivityWatcher.getInstance();
        check.addTrackerListener(visibilityListener);

        final MintApplication app = getApplication();
        // Subscribing registers handleMessage for ScheduleUnblockedEvent on the application event
        // bus; onDetach removes this and the connectivity listener.
        app.eventBus.subscribe(this);
    }

    /**
     * Creates the helper that manages the SearchView.
     */
    @Override
    public void onCreate(final Bundle instance) {
        super.onCreate(instance);

        final Context ctx = getContext();
        searchViewHelper = new SearchController(ctx, searchQueryListener);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.search_specific, menu);

        // The menu is inflated before this check, so without an activity its items stay as
        // inflated.
        if (getActivity() == null) return;

        ActionBar bar = getActionBarActivity().getDelegate().getSupportActionBar();
        // Without a support action bar there is no themed context for the SearchView, so the
        // Search and Sort items are removed.
        if (bar == null) {
            menu.removeItem(R.id.Search);
            menu.removeItem(R.id.Sort);
            return;
        }

        final Context context = bar.getThemedContext();
        final SearchView searchWidget = new SearchView(context);
        searchWidget.setQueryHint(context.getString(R.string.search_hint_vod));

        MenuItem item = menu.findItem(R.id.Search);
        // The SearchController binds the widget to the Search item and sends submitted queries to
        // searchQueryListener.
        searchViewHelper.attach(searchWidget, item);

        int id = sortOrder.menuId;
        item = menu.findItem(id);
        if (item != null)
            item.setChecked(true); //highlights the selected sort order option
    }

    /**
     * Sets up the result grid and starts loading once the channel list is
     * available.
     */
    @Override
    public void onViewCreated(View view, Bundle instead) {
        super.onViewCreated(view, instead);

        final Resources res = view.getResources();

        final int cols = contentType.getColumnCount(res);

        // The PagedList is built once and survives view recreation with its pages; createLoader
        // reads the fields each time it runs, so query and sort changes take effect at the next
        // refresh.
        if (pagedAdapter == null) {
            final int height = res.getDisplayMetrics().heightPixels;
            final int tileHeight = contentType.getHeight(res);
            final int visible = height / tileHeight;

            final Class<MediaItem> ca = MediaItem.class;
            // The window holds ten screens of tiles: a 1920-pixel screen with 300-pixel tiles
            // shows 6 rows (integer division), and with 4 columns that gives 6 * 4 * 10 = 240
            // items.
            final int window = visible * cols * 10;
            final int prefetch = 5;
            pagedAdapter = new PagedList<MediaItem>(ca, pagingListener, window, prefetch) {
                @Override
                protected final PageLoader<MediaItem> createLoader() {
                    String query = searchQuery;
                    String EntityType = entityType;
                    String SortCriterion = sortOrder.getLabel();
                    return new SearchPageSource(query, EntityType, SortCriterion);
                }
            };
        }

        SearchGridView searchView = viewInterface;
        TileSize type = contentType;
        PagerState aud = pagedAdapter.boundaryListener;
        View.OnClickListener listener = itemClickListener;
        View root = searchView.view;
        // A fresh adapter is set on every view creation; it asks the list's boundary listener for
        // more items and routes tile clicks to itemClickListener.
        if (root != null) {
            BitmapService bitmaps = ((MintApplication) root.getContext().getApplicationContext()).bitmapService;
            PagedAssetGridAdapter adapter = new PagedAssetGridAdapter(bitmaps, cols, type);
            adapter.loadMoreListener = aud;
            adapter.itemClickListener = listener;
            SearchGridView.findGrid(root).setAdapter(adapter);
        }

        // The first view waits for the channel list, whose callback starts the load; later views
        // reuse the lookup and reload at once.
        if (results == null) {
            final MintApplication app = getApplication();
            ChannelGuide guide = app.getChannelGuide();
            guide.loadChannels(resultsCallback);
            return;
        }

        reload(false);
    }

    /**
     * Called when the Fragment is detached from its parent Activity.
     */
    @Override
    public void onDetach() {
        final MintApplication app = getApplication();
        app.eventBus.unsubscribe(this);

        final ConnectivityWatcher check = ConnectivityWatcher.getInstance();
        check.removeTrackerListener(visibilityListener);

        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        final SortOrder2 sort = SortOrder2.fromMenuId(id);
        // Items that map to no sort order are left to other handlers.
        if (sort == null)
            return false;

        // Picking the current sort is consumed without reloading; a different one is stored and
        // triggers a full reload whose loader uses its label.
        boolean track = sort == sortOrder;
        if (track) {
            return true;
        }

        sortOrder = sort;
        reload(true);

        return true;
    }

    public static final class SearchFragmentBuilder extends FragmentBuilder<SearchFragment> {
        public SearchFragmentBuilder() {
            super(SearchFragment.class);
        }
    }
}
