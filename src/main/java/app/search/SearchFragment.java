/*
 * Shows paged search results for a query and type read from the fragment arguments, once channel
 * guide data has loaded. A PagedList created on attach loads pages through SearchPageSource using
 * the current sort label. It reports to a dispatcher that switches the view animator between
 * loading (child 0), no-results (child 1) and the results list (child 2). A new query or a
 * different sort order resets the view and reloads. Events from the application bus update items
 * already loaded, and selecting a result passes a parental unlock check before details open.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.details.ContentDetailsFragment;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.PageFragment;
import app.items.SearchPageSource;
import app.layout.SortOrder2;
import app.model.ResultSummary;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.paging.PagedList;
import app.paging.PageLoader;
import app.paging.PageResult;
import app.paging.PagingDispatcher;
import app.parentalcontrol.ScheduleUnblockedEvent;
import app.parentalcontrol.UnlockController;
import app.parentalcontrol.UnlockListener;
import lookup.ChannelLookup;
import search2.SearchController;

/**
 * Loads paginated search results into a list, with options to change the query and the sort order.
 */
public class SearchFragment extends MasterListFragment<EpgSearchFragment> {

  /**
   * Make a new search list fragment.
   */
  public SearchFragment() {
    super(EpgSearchFragment.class);
  }

  /**
   * Make a request for search results.
   * 
   * @param reload If the list should zero existing search results and re-render the loading view.
   */
  final void refreshList(boolean reload) {
    if ( listController == null )
      return; // not yet attached
    // A first load or a forced reload hides the options menu and shows the loading child; the menu
    // comes back only when non-empty results arrive.
    if ( reload || !listController.initialized ) {
      // resetup UI
      setHasOptionsMenu(false);
      viewInterface.showChild(0);
    }
    // createLoader reads searchRequest, type and sortOrder at the time it is called, so loaders
    // created after this call use the latest values.
    listController.refresh(reload);
  }

  @Override
  public String getTitle(Context context) {
    // The current query is formatted into the title string resource.
    return context.getString(R.string.search_title, searchRequest);
  }

  @Override
  protected ListItemClickListener createOnListClickListener() {
    return new SearchItemClickListener();
  }

  @Override
  protected void extractParams(Bundle args) {
    // These keys match the ones SearchListFragment puts when it builds this fragment.
    this.searchRequest = args.getString("SearchRequest");
    this.type = args.getString("Type");
  }

  @Handler
  public void handleMessage(ScheduleUnblockedEvent event) {
    final long scheduleId = event.scheduleId;
    final boolean fullShow = event.restricted;
    boolean replaced = false;
    final int numPages = listController.getPageCount();
    // Each loaded page is rewritten in place for the unblocked schedule and written back; the |=
    // keeps the flag set once any page reports a replacement, and only then is the list refreshed
    // without a reload.
    for ( int page = 0; page < numPages; page++ ) {
      final MediaItem[] pageItems = listController.getPageData(page);
      replaced |= ItemUtils.replaceItems(pageItems, scheduleId, fullShow);
      listController.setPageData(page, pageItems);
    }
    if ( replaced )
      listController.refresh(false);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Subscribing here and unsubscribing in onDetach limits bus events to the time the fragment is
    // attached.
    getApplication().eventBus.subscribe(this);
    // The anonymous subclass supplies each new loader from the fragment's current query, type and
    // sort label, and results flow to pagingListener.
    this.listController = new PagedList<MediaItem>(MediaItem.class, pagingListener, 50, 10) {
      @Override
      protected final PageLoader<MediaItem> createLoader() {
        return new SearchPageSource(searchRequest, type, sortOrder.getLabel());
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The search controller calls searchQueryListener when the user submits a new query from the
    // search box.
    this.optionsHelper = new SearchController(getContext(), searchQueryListener);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.search_specific, menu);
    if ( getActivity() == null )
      return;

    // search helper will render the search box
    final ActionBar actionBar = getActionBarActivity().getDelegate().getSupportActionBar();
    // Without a support action bar there is nowhere to show the search box, so the search and sort
    // items are removed.
    if ( actionBar == null ) {
      menu.removeItem(R.id.Search);
      menu.removeItem(R.id.Sort);
    } else {
      final SearchView searchView = new SearchView(actionBar.getThemedContext());
      searchView.setQueryHint(getActivity().getString(R.string.options_menu_search));
      // Checks the menu item of the current sort order so the menu matches the order used for
      // loading.
      final MenuItem defaultSort = menu.findItem(sortOrder.menuId);
      if ( defaultSort != null )
        defaultSort.setChecked(true);
      final MenuItem searchMenuItem = menu.findItem(R.id.Search);
      this.optionsHelper.attach(searchView, searchMenuItem);
    }
  }

  @Override
  public void onDetach() {
    getApplication().eventBus.unsubscribe(this);
    super.onDetach();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Menu items that are not sort options are left to other handlers by returning false; choosing
    // the order already active is consumed without a reload.
    SortOrder2 requestOrder = SortOrder2.fromMenuId(item.getItemId());
    if ( requestOrder == null ) {
      return false;
    } else if ( requestOrder != sortOrder ) {
      sortOrder = requestOrder;
      // reissue request
      refreshList(true);
    }
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hooks the paged list's boundary listener into the results view before the first load.
    viewInterface.showResults(listController.boundaryListener);
    // check for availability of channel guide data, and make request if not present
    if ( this.channelSource == null ) {
      viewInterface.showChild(0);
      getApplication();
      // channelListener stores the channels and only then starts the search, so results are never
      // requested before channel data exists.
      MintApplication.getChannelGuide().loadChannels(channelListener);
    } else {
      // Channels are already known, e.g. when the view is recreated, so loading can start at once.
      refreshList(false);
    }
  }

  @Override
  public void reportFragmentShownEvent() {
    AnalyticsTracker.getInstance().sendPageview(Screen.SEARCH_LIST);
  }

  private PagedList<MediaItem> listController;

  private final class SearchItemClickListener extends ListItemClickListener {
    @Override
    public final void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
      // The adapter returns PageResult objects for the status rows at both ends, so those rows are
      // ignored here.
      final Object selected = parent.getItemAtPosition(position);
      if ( ! ( selected instanceof MediaItem ) )
        return;
      // send a stats report on the selection of this search result
      final MediaItem item = (MediaItem) selected;
      final AnalyticsTracker reporter = AnalyticsTracker.getInstance();
      reporter.sendSearchSelection(Screen.SEARCH_LIST, searchRequest, item.getType(), item.getId());

      // Details open only after the parental check allows the item; a blocked item shows a toast
      // instead.
      playbackGate.checkUnlock(item, new UnlockListener() {
        @Override
        public final void onBlocked() {
          viewInterface.showToast(1, R.string.media_restriction_message_parental_blocked);
        }

        @Override
        public final void onUnlocked(MediaItem item) {
          // The adapter and position are read again on unlock, so the item opened is whatever sits
          // at that position at that time.
          PageFragment details = createDetailsFragment(parent.getAdapter(), position);
          showDetailsFragment(details);
        }
      });
    }

    @Override
    protected final PageFragment createDetailsFragment(Adapter adapter, int position) {
      final Object selected = adapter.getItem(position);
      if ( ! ( selected instanceof MediaItem ) )
        return null;

      final MediaItem item = (MediaItem) selected;
      ChannelItem.toArray(channelSource);
      // The details fragment receives only the selected item as its content.
      final PageFragment itemDetails = (PageFragment) new ContentDetailsFragment.FragmentBuilder().setContent(item).build();
      return itemDetails;
    }
  }

  private final SearchController.QueryCallback searchQueryListener = new SearchController.QueryCallback() {
    @Override
    public final boolean submitQuery(String newQuery) {
      // A new query is trimmed, the title is refreshed and a full reload starts, so earlier
      // results are dropped.
      viewInterface.showResults(listController.boundaryListener);
      searchRequest = newQuery.trim();
      invalidateActionBar();
      refreshList(true);
      return true;
    }
  };

  private String searchRequest;
  private String type;

  private SearchController optionsHelper;
  private ChannelLookup<ChannelItem> channelSource;

  /**
   * Searches start sorted by relevance; the choice lasts for the life of this fragment instance.
   */
  private SortOrder2 sortOrder = SortOrder2.SORT_RELEVANCE;

  private PagingDispatcher<MediaItem> pagingListener = new PagingDispatcher<MediaItem>() {
    @Override
    public final void onDataLoaded(MediaItem[] list, PageResult prevState, PageResult nextState) {
      // An empty result shows the no-results child with the query in its message, and the options
      // menu is not re-enabled here.
      if ( list.length == 0 ) {
        // notify user that there are no search results
        final View errorView = viewInterface.showChild(1);
        final TextView message = errorView == null ? null : (TextView) errorView.findViewById(R.id.ErrorMessage);
        if ( message != null )
          message.setText(viewInterface.getContext().getString(R.string.search_error_no_results, searchRequest));
      } else {
        // before showing results, make sure user has ability to change query
        setHasOptionsMenu(true);
        // Child 2 holds the results list; the adapter gets the channel lookup before the items so
        // binding can resolve channels.
        final ViewAnimator animator = viewInterface.showChild(2);
        if ( animator != null ) {
          final ProgramListAdapter adapter = viewInterface.getResultsAdapter(animator);
          adapter.channelSource = channelSource;
          adapter.setItems(list, prevState, nextState);
        }
        onListSet(1);
      }
    }

    @Override
    public final void onStatusChanged(PageResult previousStatus, PageResult nextStatus) {
      // A status change only swaps the leading and trailing status rows; the items stay as they
      // are.
      final View listView = viewInterface.view;
      if ( listView != null ) {
        final ProgramListAdapter adapter = viewInterface.getResultsAdapter(listView);
        adapter.previousFooter = previousStatus;
        adapter.nextFooter = nextStatus;
        adapter.notifyDataSetChanged();
      }
    }

    @Override
    public final void onFailure(ErrorMessage e) {
      setHasOptionsMenu(false);
      viewInterface.showError5(e, R.string.search_error_loading);
    }

    @Override
    public final void onItemsChanged(int offset, MediaItem[] list, PageResult prevState, PageResult nextState) {
      final View listView = viewInterface.view;
      if ( listView != null )
        viewInterface.getResultsAdapter(listView).setItems(list, prevState, nextState);
    }
  };

  private final ChannelGuide.Listener channelListener = new ChannelGuide.Listener() {
    @Override
    public final void onChannelsError(ResultSummary error) {
      viewInterface.showError5(error.detail, R.string.epg_error_channels_fetching);
    }

    @Override
    public final void onChannelsLoaded(ChannelItem[] channels) {
      // The lookup is stored first because refreshList and the results adapter both read
      // channelSource.
      channelSource = ChannelItem.toLookup(channels);
      refreshList(false);
    }
  };

  /**
   * Built at construction with this fragment and its view interface; it decides whether a selected
   * item may be opened.
   */
  private final UnlockController playbackGate = new UnlockController(this, viewInterface);

  public static final class SearchFragmentFactory extends FragmentBuilder<SearchFragment> {

    public SearchFragmentFactory() {
      super(SearchFragment.class);
    }
  }
}
