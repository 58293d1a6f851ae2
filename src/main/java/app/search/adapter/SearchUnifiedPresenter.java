/*
 * Presenter for the unified search page. It reads the query and a preferred category from its
 * arguments and loads the channel guide, then builds one shelf loader per available category and
 * runs the loaders one after another. Each loader reports back through showLoadingRow, showResults
 * or showEmptyShelf. Results and empty shelves start the next shelf, and once the last shelf has
 * reported with no items anywhere, the no-results message appears. A new query from the toolbar
 * search box resets everything and starts again.
 */
package app.search.adapter;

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
import android.widget.ViewAnimator;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.MintApplication;
import app.details.ContentDetailsActivity;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.model.ResultSummary;
import app.parentalcontrol.OverlapUnblockController;
import app.parentalcontrol.ScheduleUnblockedEvent;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import lookup.ChannelLookup;
import net.engio.mbassy.listener.Handler;
import search2.SearchController;

public class SearchUnifiedPresenter extends RootPage<SearchUnifiedView> {
    /**
     * Puts the category whose key matches preferredType first and keeps the others in enum order.
     * Example: with ordinals A=0, B=1, C=2 and C preferred, compare(C, A) returns -1 and
     * compare(A, B) returns -1, so the sorted order is C, A, B.
     */
    static final class EntityTypeComparator implements Comparator {
        private final String preferredType;

        EntityTypeComparator(String preferredType) {
            this.preferredType = preferredType;
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            SearchCategory type1 = (SearchCategory)lhs;
            SearchCategory type2 = (SearchCategory)rhs;

            // Identical constants are checked before the preferred key, so the preferred category
            // compared with itself gives 0 rather than -1.
            if (type1.ordinal() == type2.ordinal()) {
                return 0;
            } else if (type1.key.equals(preferredType)) {
                return -1;
            } else if (type2.key.equals(preferredType)) {
                return 1;
            } else {
                return type1.ordinal() - type2.ordinal();
            }
        }
    }

    /**
     * Key of the category to list first. If the argument was absent this is null, no key equals
     * it, and plain enum order is kept.
     */
    private String primaryEntityType;
    private String searchRequest;
    /**
     * Shelf loaders in display order; null until built and again after reset. A loader's position
     * in this array is the shelf index used for adapter offsets.
     */
    private SearchRowLoader[] shelves;

    private final SearchController.QueryCallback queryListener = new SearchController.QueryCallback() {
        @Override
        public final boolean submitQuery(String query) {
            // Trims the query, retitles the toolbar with it and rebuilds every shelf from scratch.
            viewInterface.hideKeyboard();

            searchRequest = query.trim();
            configureToolbar(getActivity(), getToolbarHelper());
            reset();

            return true;
        }
    };

    private SearchController searchViewHelper;
    /**
     * Channel lookup handed to isAvailable and to shelf rendering. It is null before the guide
     * loads and after a load error.
     */
    private ChannelLookup<ChannelItem> results;

    private final ChannelGuide.Listener resultsListener = new ChannelGuide.Listener() {
        @Override
        public final void onChannelsError(ResultSummary summary) {
            // Shelves are still built after an error, with a null lookup passed to each category's
            // isAvailable check.
            results = null;

            loadShelves();
        }

        @Override
        public final void onChannelsLoaded(ChannelItem[] channels) {
            results = ChannelItem.toLookup(channels);

            loadShelves();
        }
    };

    private final View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The tag is the category that TitleRow set on the title and the more button when it
            // bound them.
            SearchCategory type = (SearchCategory)view.getTag();

            RootPage nextPage = type.createRequest(searchRequest);
            getNavigationManager().push(nextPage);
        }
    };

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            MediaItem item = (MediaItem)view.getTag();

            AnalyticsTracker analytics = AnalyticsTracker.getInstance();
            // The selection is logged with the current query before the item goes to the unblock
            // controller together with a details-activity builder.
            analytics.sendSearchSelection(Screen.SEARCH_UNIFIED, searchRequest, item.getType(), item.getId());

            ContentDetailsActivity.ActivityBuilder overlayIntent = new ContentDetailsActivity.ActivityBuilder();
            clickHandler.unblockOverlapping(item, getNavigationManager(), overlayIntent);
        }
    };

    private final OverlapUnblockController<RootPage> clickHandler = new OverlapUnblockController<>(this, viewInterface);

    public SearchUnifiedPresenter() {
        super(SearchUnifiedView.class);
    }

    /**
     * Matches by identity, so a loader dropped by reset gets -1, and every caller below then
     * ignores its late callback.
     */
    private int indexOfShelf(SearchRowLoader row) {
        for (int i = 0, end = shelves.length; i < end; ++i) {
            if (shelves[i] == row) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Starts the following shelf and returns true. It returns false when currentIndex is the last
     * shelf, which the callers take to mean the whole search has finished.
     */
    private boolean loadNextShelf(int currentIndex) {
        if (currentIndex == shelves.length - 1) {
            return false;
        } else {
            shelves[currentIndex + 1].load();
            return true;
        }
    }

    private int totalResultCount() {
        int count = 0;
        for (SearchRowLoader model : shelves) {
            // A shelf whose items are still null counts as zero.
            count += (model.items == null) ? 0 : model.items.length;
        }

        return count;
    }

    /**
     * If shelves already exist, only the first one is loaded again. The list is rebuilt only when
     * it is null or empty, and building needs an attached activity for its resources.
     */
    final void loadShelves() {
        if ((shelves != null) && (shelves.length > 0)) {
            shelves[0].load();
            return;
        }

        Context context = getActivity();
        if (context == null) {
            return;
        }

        /* Fix rows to be searched */
        SearchCategory[] types = SearchCategory.values();
        Arrays.sort(types, new EntityTypeComparator(primaryEntityType));

        Resources res = context.getResources();
        List<SearchRowLoader> shelfList = new ArrayList<>();
        for (int i = 0, end = types.length; i < end; ++i) {
            SearchCategory type = types[i];

            if (type.isAvailable(results)) {
                // rowCount gets the sorted position i, which counts unavailable categories too, so
                // it is not the shelf index. Example: if the second sorted type is skipped, the
                // third gets i=2 but becomes shelf 1.
                int pageSize = type.rowCount(res, i);
                int columns = type.feature.getColumnCount(res);

                shelfList.add(new SearchRowLoader(this, searchRequest, type, pageSize, columns));
            }
        }

        shelves = shelfList.toArray(new SearchRowLoader[shelfList.size()]);

        // Only the first shelf is started here; each later shelf is started by loadNextShelf after
        // the one before it reports.
        if (shelves.length > 0) {
            shelves[0].load();
        }
    }

    final void showLoadingRow(SearchRowLoader model, SearchCategory type) {
        int index = indexOfShelf(model);
        if (index == -1) {
            return;
        }

        // No shelf has shown items yet, so the options menu stays off until showResults receives a
        // non-empty batch.
        if (totalResultCount() == 0) {
            setHasOptionsMenu(false); /* Turn off options menu while loading first result */
        }

        /* Replace end of list with progress row */
        ViewAnimator pageSwitcher = viewInterface.getPageSwitcher();
        if (pageSwitcher != null) {
            SearchResultsAdapter adapter = SearchUnifiedView.getContentTypeAdapter(pageSwitcher);
            // While the list is empty the loading page, child 0, is shown instead of inserting a
            // progress row.
            if (adapter.getCount() == 0) {
                pageSwitcher.setDisplayedChild(0);
            } else {
                // Clears this shelf's rows from its offset and puts a progress row at that offset.
                int pageOffset = SearchResultsAdapter.pageOffset(index);

                adapter.removeRows(pageOffset);

                ProgressRow progressRow = new ProgressRow(type);
                adapter.rows.put(pageOffset, progressRow);

                adapter.notifyDataSetChanged();
            }
        }
    }

    final void showResults(SearchRowLoader model, SearchCategory category, int page, MediaItem[] items) {
        int index = indexOfShelf(model);
        if (index == -1) {
            return;
        }

        if (items.length > 0) {
            // Any shelf that returns items turns the options menu back on.
            setHasOptionsMenu(true);
        }

        viewInterface.showShelfContent(index, category, results, page, items);

        // The no-results message is considered only once the last shelf has reported.
        if (!loadNextShelf(index)) {
            if (totalResultCount() == 0) {
                viewInterface.showErrorMessage(searchRequest);
            }
        }
    }

    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper helper) {
        // The title includes the current query; with no context, a null title is set.
        String title = (context == null)
            ? null
            : context.getString(R.string.search_title, searchRequest);

        helper.setTitle(title);

        return true;
    }

    final void showEmptyShelf(SearchRowLoader model, SearchCategory type) {
        int index = indexOfShelf(model);
        if (index == -1) {
            return;
        }

        ChannelLookup<ChannelItem> results_ = results;
        // An empty array at page 0 goes through the same rendering path as real results.
        MediaItem[] items = new MediaItem[0];
        viewInterface.showShelfContent(index, type, results_, 0, items);

        if (!loadNextShelf(index)) {
            if (totalResultCount() == 0) {
                viewInterface.showErrorMessage(searchRequest);
            }
        }
    }

    final void reset() {
        // Old loaders still point to this presenter, but once the list is replaced, their
        // callbacks get -1 from indexOfShelf.
        shelves = null;

        // With no view inflated, the adapter is left alone and only the loaders are rebuilt.
        View page = viewInterface.view;
        if (page != null) {
            SearchResultsAdapter adapter = SearchUnifiedView.getContentTypeAdapter(page);
            adapter.rows.clear();
            adapter.notifyDataSetChanged();
        }

        loadShelves();
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker analytics = AnalyticsTracker.getInstance();
        analytics.sendPageview(Screen.SEARCH_UNIFIED);
    }

    @Override
    protected void extractParams(Bundle payload) {
        searchRequest = payload.getString("SearchRequest");
        primaryEntityType = payload.getString("PrimaryEntityType");
    }

    @Handler
    public void handleMessage(ScheduleUnblockedEvent event) {
        if (shelves == null) {
            return;
        }

        for (SearchRowLoader shelf : shelves) {
            long scheduleRid = event.scheduleId;
            boolean promptedFlag = event.restricted;

            // Items are updated in place for the changed schedule. Any shelf that changed is
            // redrawn at its own index, with its rowIndex passed as the page.
            boolean changed = ItemUtils.replaceItems(shelf.items, scheduleRid, promptedFlag);
            if (changed) {
                viewInterface.showShelfContent(indexOfShelf(shelf), shelf.category, results, shelf.rowIndex, shelf.items);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Subscribing here and unsubscribing in onDetach limits event delivery to the time the
        // page is attached.
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchViewHelper = new SearchController(getContext(), queryListener);
    }

    @Override /*Fragment*/
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.search_unified, menu);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Without a support action bar the search item is removed, because the search view is
        // built on the bar's themed context.
        ActionBar actionBar = getActionBarActivity().getDelegate().getSupportActionBar();
        if (actionBar == null) {
            menu.removeItem(R.id.Search);
            return;
        }

        final SearchView searchView = new SearchView(actionBar.getThemedContext());
        searchView.setQueryHint(activity.getString(R.string.options_menu_search));

        MenuItem searchItem = menu.findItem(R.id.Search);

        // Binds the new search view to the menu item; submitted queries come back through
        // queryListener.
        searchViewHelper.attach(searchView, searchItem);
    }

    @Override
    public void onDetach() {
        getApplication().eventBus.unsubscribe(this);

        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View page = viewInterface.view;
        if (page != null) {
            MintApplication application = (MintApplication)page.getContext().getApplicationContext();
            BitmapService bitmapService = application.bitmapService;
            // A fresh adapter is made for each new view, wired to the more and item click
            // listeners above.
            SearchResultsAdapter adapter = new SearchResultsAdapter(bitmapService, moreClickListener, itemClickListener);

            SearchUnifiedView.getContentTypeList(page).setAdapter(adapter);
        }

        // Shelves are built only once the channels are known: after the guide loads on first
        // display, or at once if a lookup is already held.
        if (results == null) {
            getApplication();
            MintApplication.getChannelGuide().loadChannels(resultsListener);
        } else {
            loadShelves();
        }
    }

    public static final class SearchUnifiedPresenterFactory extends FragmentBuilder<SearchUnifiedPresenter> {
        public SearchUnifiedPresenterFactory() {
            super(SearchUnifiedPresenter.class);
        }
    }
}
