/*
 * Shared base for the video-on-demand asset grids: it builds the grid adapter, reloads the grid
 * and maps sort menu items to sort keys. onViewCreated posts a task that sizes the columns,
 * installs an AssetGridAdapter and then calls refresh. refresh hides the options menu, shows the
 * content child and calls the abstract loadAssets. Subclasses fill the grid from their callbacks
 * and turn the menu back on. A change of sort order from the menu, or connectivity event 1 while
 * resumed, runs refresh again. The chosen SortOrder2 is kept in sortOrder for subclasses that pass
 * its key to a search.
 */
package app.brideza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import app.MintApplication;
import app.analytics.Screen;
import app.assets.ConnectivityWatcher;
import app.vod.grid.AssetGridAdapter;
import app.network.Tracker;
import app.vod.ui.BaseSearchFragment;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public abstract class BaseVodGridFragment extends BaseSearchFragment<VodAssetGridView> {
    /**
     * Given to every adapter built in onViewCreated. A click only starts playback when the tapped
     * view's tag is a VodAsset; views with any other tag, or none, are ignored.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Object object = view.getTag();
            if (object instanceof VodAsset) {
                VodAsset asset = (VodAsset) object;
                playAsset(asset);
            }
        }
    };
    /**
     * Despite its name, this is registered with ConnectivityWatcher from onAttach to onDetach. It
     * reloads the grid only for event 1, and only while the fragment is resumed.
     */
    private final Tracker.TrackerListener sortChangeListener = new Tracker.TrackerListener() {
        @Override
        public final void onConnectivityChanged(int event) {
            if (!isResumed()) {
                return;
            }

            if (event == 1) {
                refresh();
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment.
     */
    private final Handler handler = new Handler();
    private String entityType;

    /**
     * Current sort order. It starts as title ascending, is replaced in onOptionsItemSelected and
     * is read by getSelectedMenuId and by subclasses that build sorted queries.
     */
    protected SortOrder2 sortOrder = SortOrder2.SORT_TITLE_ASCENDING;

    public BaseVodGridFragment() {
        super(VodAssetGridView.class, Screen.VOD_GRID);
    }

    /**
     * The menu stays hidden until a subclass callback calls setHasOptionsMenu(true), so the user
     * cannot pick a sort or search while a load is running.
     */
    protected void refresh() {
        setHasOptionsMenu(false);

        viewInterface.showContent();

        loadAssets();
    }

    /**
     * Subclasses start their load here and deliver the result through viewInterface.showAssets or
     * showError6.
     */
    protected abstract void loadAssets();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
        watcher.addTrackerListener(sortChangeListener);
    }

    @Override
    public void onDetach() {
        ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
        // The listener is removed before super.onDetach, so it can no longer call refresh on a
        // detached fragment.
        watcher.removeTrackerListener(sortChangeListener);

        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns null for any menu id that is not one of the three sort items.
        SortOrder2 newOrder = SortOrder2.fromMenuItemId(item.getItemId());

        if (newOrder == null) {
            // Returning false lets other handlers process items that are not sort items, such as
            // search.
            return false;
        }

        if (newOrder.equals(sortOrder)) {
            // Choosing the current order again consumes the click without reloading.
            return true;
        }

        sortOrder = newOrder;
        refresh();
        return true;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The block runs after onViewCreated returns, so the width is read later on the handler's
        // thread rather than during view creation.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Fit as many tiles per row as the laid-out width allows
                int minTileWidth = view.getResources().getDimensionPixelSize(R.dimen.vod_asset_grid_tile_width);
                // For example, a width of 1080 px and a minimum tile width of 300 px give 3
                // columns. Any width narrower than one tile, including 0, still gives 1.
                int numColumns = Math.max(1, view.getWidth() / minTileWidth);

                View root = viewInterface.view;
                // If the view interface has no view yet, no adapter is installed, but refresh
                // still runs.
                if (root != null) {
                    BitmapService bitmapService = ((MintApplication) root.getContext().getApplicationContext()).bitmapService;
                    AssetGridAdapter adapter = new AssetGridAdapter(bitmapService, numColumns);
                    adapter.clickListener = clickListener;
                    VodAssetGridView.findGrid(root).setAdapter(adapter);
                }

                refresh();
            }
        });
    }

    @Override
    protected int getMenuResId() {
        return R.menu.category_menu;
    }

    @Override
    protected int[] getHiddenMenuIds() {
        // Both the search and the sort items are listed as hidden for this grid.
        return new int[]{R.id.MenuVODAssetSearch, R.id.MenuVODAssetSort};
    }

    @Override
    protected final int getSearchMenuId() {
        return R.id.MenuVODAssetSearch;
    }

    @Override
    protected final int getSelectedMenuId() {
        // Tells the base class which menu item to mark as selected, namely the item of the current
        // sort order.
        return sortOrder.menuItemId;
    }

    @Override
    protected final String getSearchEntityType() {
        return entityType;
    }

    @Override
    protected void extractParams(Bundle params) {
        // Stays null if the arguments have no "EntityType" entry. getSearchEntityType returns
        // whatever is stored here.
        entityType = params.getString("EntityType");
    }

    /**
     * Ties each sort menu item id to the key that a search request uses for its sortBy parameter.
     */
    protected enum SortOrder2 {
        SORT_TITLE_ASCENDING(R.id.TitleAscending) {
            @Override
            public final String getSortKey() {
                return "titleAsc";
            }
        },
        SORT_RELEASE_DESCENDING(R.id.ReleaseYearDescending) {
            @Override
            public final String getSortKey() {
                return "releaseYearDesc";
            }
        },
        SORT_RATING_DESCENDING(R.id.StarRatingDescending) {
            @Override
            public final String getSortKey() {
                return "starRatingDesc";
            }
        };

        final int menuItemId;

        SortOrder2(int itemId) {
            menuItemId = itemId;
        }

        /**
         * Linear scan over the three constants; gives null when no constant has the id.
         */
        public static SortOrder2 fromMenuItemId(int itemId) {
            for (SortOrder2 sortOrder : values()) {
                if (sortOrder.menuItemId == itemId) {
                    return sortOrder;
                }
            }
            return null;
        }

        public abstract String getSortKey();
    }
}
