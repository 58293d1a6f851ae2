/*
 * Grid of the bookmarked assets that BookmarkSubscriber returns, with a menu that has no sort
 * item. Each load asks BookmarkSubscriber again; nothing is cached between loads. The success
 * callback copies the assets into the fragment's list, turns the menu back on and shows them in
 * rows. The error callback turns the menu back on and shows an error message.
 */
package app.brideza;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.BookmarkSubscriber;
import app.fragments.FragmentBuilder;
import app.model.ResultSummary;
import app.network.ItemStore;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContinueWatchingGridFragment extends BaseVodGridFragment {
    /**
     * Created in the constructor and refilled by each successful load. The view receives a fresh
     * array copy of it each time.
     */
    private List<VodAsset> assets;

    public ContinueWatchingGridFragment() {
        assets = new ArrayList<VodAsset>();
    }

    public static String getClassName() {
        return ContinueWatchingGridFragment.class.getName();
    }

    @Override
    protected final int getMenuResId() {
        // Uses the menu without sort options, so the inherited sort handling has no item to act on
        // here.
        return R.menu.category_menu_no_sort;
    }

    @Override
    protected final int[] getHiddenMenuIds() {
        return new int[]{R.id.MenuVODAssetSearch};
    }

    @Override
    protected final void refresh() {
        setHasOptionsMenu(false);

        viewInterface.showContent();

        loadAssets();
    }

    @Override
    protected final void loadAssets() {
        // The local parameter hides the field, so the field is always reached as
        // ContinueWatchingGridFragment.this.assets.
        BookmarkSubscriber.getInstance().loadBookmarkedAssets(new ItemStore.ItemListener() {
            @Override
            public final void onItemsLoaded(VodAsset[] assets) {
                // The list is created in the constructor. This check rebuilds it if it has become
                // null before a delivery.
                if (ContinueWatchingGridFragment.this.assets == null) {
                    ContinueWatchingGridFragment.this.assets = new ArrayList<VodAsset>();
                }
                // Each delivery replaces the list already shown.
                ContinueWatchingGridFragment.this.assets.clear();
                Collections.addAll(ContinueWatchingGridFragment.this.assets, assets);

                setHasOptionsMenu(true);

                viewInterface.showAssets(ContinueWatchingGridFragment.this.assets.toArray(new VodAsset[ContinueWatchingGridFragment.this.assets.size()]));

            }

            @Override
            public final void onItemError(ResultSummary summary) {
                // The menu is turned back on after an error as well, so search stays usable.
                setHasOptionsMenu(true);
                viewInterface.showError6(summary.detail, R.string.vod_error_fetching_assets);
            }
        });
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.VOD_CONTINUE_WATCHING);
    }

    public static final class ContinueWatchingGridFragmentFactory extends FragmentBuilder<ContinueWatchingGridFragment> {
        public ContinueWatchingGridFragmentFactory() {
            super(ContinueWatchingGridFragment.class);
        }
    }
}
