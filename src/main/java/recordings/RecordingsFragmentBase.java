/*
 * Shared base for the recordings pages. It adds a search action to the options menu whose
 * submitted query opens a search results page restricted to recordings, and it holds the channel
 * array and lookup that subclasses fill once channels load. The search controller is only built in
 * onCreate, so onCreateOptionsMenu depends on onCreate having run first.
 */
package recordings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.epg.ChannelItem;
import app.fragments.BaseView;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.parentalcontrol.OverlapUnblockController;
import app.search.SearchListFragment.SearchListFragmentFactory;
import app.search.adapter.SearchUnifiedPresenter.SearchUnifiedPresenterFactory;
import search2.SearchController;
import lookup.ChannelLookup;

import com.alvavia.android.flowpanama.R;

abstract class RecordingsFragmentBase<V extends BaseView> extends RootPage<V> implements RecordingsContainer {

  @Override
  public ChannelLookup<ChannelItem> getChannels() {
    // Stays null until a subclass stores a lookup after channels load.
    return channelSource;
  }

  private final SearchController.QueryCallback searchListener = new SearchController.QueryCallback() {
    @Override
    public final boolean submitQuery(String query) {
      viewInterface.hideKeyboard();
      AnalyticsTracker.getInstance().sendSearch(Screen.RECORDING_GRID, query);

      FragmentBuilder builder;
      String typeKey;
      // The unified-search flag picks both the results page and the key under which the
      // "recording" type is stored; the query always goes under "SearchRequest".
      if (getConfig().features.unifiedSearch) {
        builder = new SearchUnifiedPresenterFactory().putString2("SearchRequest", query);
        typeKey = "PrimaryEntityType";
      } else {
        builder = new SearchListFragmentFactory().putString2("SearchRequest", query);
        typeKey = "Type";
      }

      getNavigator().showOverByTag((RootPage) builder.putString2(typeKey, "recording").build());
      return true;
    }
  };
  protected final OverlapUnblockController<RootPage> unblocker = new OverlapUnblockController<RootPage>(this, viewInterface);
  /**
   * Created in onCreate and null before that.
   */
  private SearchController searchMenu;

  RecordingsFragmentBase(Class<V> viewType) {
    super(viewType);

  }

  protected ChannelLookup<ChannelItem> channelSource;
  protected ChannelItem[] channels;

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    searchMenu = new SearchController(getContext(), searchListener);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.recordings_menu, menu);
    ActionBar ab = getActionBarActivity().getDelegate().getSupportActionBar();
    // Without a support action bar the Search item is removed and the controller is never attached
    // to a view.
    if (ab == null) {
      menu.removeItem(R.id.Search);
    } else {
      SearchView sv = new SearchView(ab.getThemedContext());
      sv.setQueryHint(getActivity().getString(R.string.pvr_menu_search_hint));
      MenuItem mi = menu.findItem(R.id.Search);
      searchMenu.attach(sv, mi);
    }
  }
}
