/*
 * Hosts a SearchFragment as its list child and passes on the search request and type from its own
 * arguments. The title is taken from the list child found under the tag List, which formats the
 * query into its title.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;
import fragments.ListDetailsFragment;

/**
 * Hosts a {@link SearchFragment} as its list.
 */
public class SearchListFragment extends SingleListFragment<ListDetailsFragment> {

  public SearchListFragment() {
    super(ListDetailsFragment.class);
  }

  @Override
  protected final String getTitle2(Context context) {
    // Expects the list child to have been added under the tag List and to exist when the title is
    // requested.
    final MasterListFragment listFragment = (MasterListFragment) getChildFragmentManager().findFragmentByTag("List");
    return listFragment.getTitle(context);
  }

  @Override
  protected void extractParams(Bundle args) {
    this.searchRequest = args.getString("SearchRequest");
    this.type = args.getString("Type");
  }

  private String type;

  @Override
  protected final MasterListFragment createListFragment() {
    // These keys match the ones SearchFragment reads in its extractParams.
    return (MasterListFragment) new SearchFragment.SearchFragmentFactory().putString2("SearchRequest", searchRequest).putString2("Type", type).build();
  }

  private String searchRequest;

  public static final class SearchListFragmentFactory extends FragmentBuilder<SearchListFragment> {

    public SearchListFragmentFactory() {
      super(SearchListFragment.class);
    }
  }
}
