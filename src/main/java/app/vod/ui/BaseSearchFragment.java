/*
 * Base for screens with a search item in the action bar. Subclasses supply the menu resource, the
 * ids to check, hide or attach search to, and the entity type to search. A submitted query is
 * trimmed, tracked under the screen's analytics section and turned into a results page, unified or
 * classic depending on the feature config, which the root navigation manager opens. Asset clicks
 * are tracked as on-demand tile clicks and passed to the overlap unblock controller along with a
 * details activity builder.
 */
package app.vod.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.analytics.Screen;
import app.details.ContentDetailsActivity;
import app.epg.view.TileSize;
import app.fragments.PageFragment;
import app.fragments.RootPage;
import app.parentalcontrol.OverlapUnblockController;
import app.search.adapter.SearchUnifiedPresenter;
import search.SearchFragment;
import search2.SearchController;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

public abstract class BaseSearchFragment<V extends ViewAnimatorBase> extends PageFragment<V> {

    protected final OverlapUnblockController<RootPage> contentLoader;
    private final Screen trackingSection;
    private SearchController searchMenuHelper;

    protected abstract int[] getHiddenMenuIds();

    protected abstract String getSearchEntityType();

    protected abstract int getSearchMenuId();

    protected abstract int getSelectedMenuId();

    protected abstract int getMenuResId();

    protected BaseSearchFragment(Class<V> viewClass, Screen trackingSection) {
        super(viewClass);
        this.trackingSection = trackingSection;
        // The controller gets whatever viewInterface holds once the PageFragment constructor has
        // run.
        contentLoader = new OverlapUnblockController<RootPage>(this, viewInterface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because it needs a Context; onCreateOptionsMenu runs later in the
        // lifecycle and attaches it to the search item.
        searchMenuHelper = new SearchController(getContext(), searchListener);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(getMenuResId(), menu);

        final AppCompatActivity activity = getActionBarActivity();
        // Without a host activity the menu stays inflated, but nothing is checked or wired to
        // search.
        if (activity == null) return;

        final android.support.v7.app.ActionBar actionBar = activity.getDelegate().getSupportActionBar();

        // With no action bar there is no themed context for the search widget, so the subclass's
        // hidden ids are removed and search is never attached.
        if (actionBar == null) {
            for (int item : getHiddenMenuIds()) menu.removeItem(item);
            return;
        }

        final Context context = actionBar.getThemedContext();
        final SearchView searchWidget = new SearchView(context);
        searchWidget.setQueryHint(context.getString(R.string.search_hint_vod));

        final MenuItem menuItem = menu.findItem(getSelectedMenuId());
        // findItem gives null when the selected id is missing from the inflated menu, and the
        // check is then skipped.
        if (menuItem != null) menuItem.setChecked(true);

        final MenuItem searchItem = menu.findItem(getSearchMenuId());
        searchMenuHelper.attach(searchWidget, searchItem);
    }


    protected void playAsset(VodAsset assetClicked) {
        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        final long contentId = assetClicked.assetId;
        tracker.sendTileClick(EntityType.ON_DEMAND, contentId);

        final ContentDetailsActivity.ActivityBuilder intentBuilder = new ContentDetailsActivity.ActivityBuilder();
        contentLoader.unblockOverlapping(assetClicked, getRootNavigationManager(), intentBuilder);
    }


    private final SearchController.QueryCallback searchListener = new SearchController.QueryCallback() {
        @Override
        public boolean submitQuery(String terms) {
            // Trimming comes before tracking and navigation, so "  news " is both tracked and
            // searched as "news".
            terms = terms.trim();
            viewInterface.hideKeyboard();

            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.sendSearch(trackingSection, terms);

            final RootPage page;
            // The two builders use different keys for the entity type, PrimaryEntityType and
            // EntityType, and only the classic page fixes VOD tile sizing.
            if (getConfig().features.unifiedSearch) {
                page = new SearchUnifiedPresenter.SearchUnifiedPresenterFactory()
                        .putString2("SearchRequest", terms)
                        .putString2("PrimaryEntityType", getSearchEntityType())
                        .build();
            } else {
                page = new SearchFragment.SearchFragmentBuilder()
                        .putString2("SearchRequest", terms)
                        .putString2("EntityType", getSearchEntityType())
                        .putEnum("ItemViewParams", TileSize.VOD)
                        .build();
            }
            getRootNavigationManager().navigateTo(page);
            return true;
        }
    };
}
