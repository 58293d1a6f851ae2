/*
 * Shows every asset of one category in a grid filled by a paged list, with a title sort chosen
 * from the options menu. onViewCreated builds the pager once, sizing it from the screen, attaches
 * a fresh grid adapter to the view and starts a load. The pager reports back through
 * loaderCallback: the first batch is sorted locally and handed to the view, and later page changes
 * go straight to the adapter. Choosing a new sort, or regaining connectivity while resumed, calls
 * reload. The options menu stays hidden during a full load and after a failure.
 */
package app.brideza;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.ConnectivityWatcher;
import app.details.ContentDetailsActivity;
import app.epg.view.TileSize;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.model2.Category2;
import app.network.Tracker;
import app.paging.PageResult;
import app.paging.PagedList;
import app.paging.PagerState;
import app.paging.PagingDispatcher;
import app.vod.ui.BaseSearchFragment;
import app.vod.grid.PagedAssetGridAdapter;
import vod.SortOrderList;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The category page. Contains all VOD assets for a given category in a grid view with paged
 * loading.
 */
public class VodGridFragment extends BaseSearchFragment<VodGridView> {
	/**
	 * Null until the user picks a sort. While null, the pager requests ascending titles and loaded
	 * batches keep the order they arrived in.
	 */
	VodGridFragment.VodSortOrder sortOrder = null;

	protected Category2 category;
	protected String entityType;
	private int gridColumns;
	protected PagedList<VodAsset> pager;

	protected enum VodSortOrder {
		SORT_TITLE_ASCENDING(R.id.TitleAscending) {
			@Override
			public SortOrderList.Direction toSortOrder() {
				return SortOrderList.Direction.ASCENDING;
			}
		},
		SORT_TITLE_DESCENDING(R.id.TitleDescending) {
			@Override
			public SortOrderList.Direction toSortOrder() {
				return SortOrderList.Direction.DESCENDING;
			}
		};

		public abstract SortOrderList.Direction toSortOrder();

		final int menuId;

		VodSortOrder(int menuId) {
			this.menuId = menuId;
		}

		/**
		 * Returns null for menu ids not tied to a sort, which onOptionsItemSelected reports as not
		 * handled.
		 */
		public static VodSortOrder fromMenuId(int menuId) {
			for (VodSortOrder suggestion : values()) {
				if (suggestion.menuId == menuId) {
					return suggestion;
				}
			}

			return null;
		}
	}


	public static final class VodGridFragmentFactory
		extends FragmentBuilder<VodGridFragment> {
		public VodGridFragmentFactory() {
			super(VodGridFragment.class);
		}
	}

	public VodGridFragment() {
		super(VodGridView.class, Screen.VOD_GRID);
	}

	/**
	 * Back-stack tag unique per category id, e.g. id 42 gives "app.brideza.VodGridFragment_42".
	 */
	public static String cacheKey(Category2 category) {
		Class<?> clazz = VodGridFragment.class;
		long id = category.id;
		return clazz.getName() + '_' + id;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.vod_asset_list_menu;
	}

	@Override
	protected final void playAsset(VodAsset asset) {
		ContentDetailsActivity.ActivityBuilder details = new ContentDetailsActivity.ActivityBuilder();
		contentLoader.unblockOverlapping(asset, getRootNavigationManager(), details);
	}

	private final View.OnClickListener tileClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			Object tag = view.getTag();

			if (tag instanceof VodAsset) {
				VodAsset asset = (VodAsset) tag;
				playAsset(asset);
			}
		}
	};

	private final Tracker.TrackerListener visibilityListener = new Tracker.TrackerListener() {
		@Override
		public final void onConnectivityChanged(int status) {
			// Events arriving while not resumed are dropped; onViewCreated reloads when the view
			// is built again.
			if (!isResumed()) {
				return;
			}

			// Only status 1 triggers a soft reload.
			if (status == 1) {
				reload(false);
			}
		}
	};

	/**
	 * Does nothing until onViewCreated has built the pager. A hard reload, or any reload before
	 * the first data, hides the menu and shows the loading state. A soft reload of loaded data
	 * keeps the current grid on screen while refreshing.
	 */
	protected final void reload(boolean hard) {
		if (pager == null) {
			return;
		}

		if (hard || !pager.initialized) {
			setHasOptionsMenu(false);
			viewInterface.showLoading();
		}

		pager.refresh(hard);
	}

	protected PagingDispatcher<VodAsset> loaderCallback = new PagingDispatcher<VodAsset>() {
		@Override
		public final void onDataLoaded(VodAsset[] assets, PageResult front, PageResult back) {
			setHasOptionsMenu(true);

			// Sort the loaded assets locally.
			if (sortOrder != null) {
				// Sorts the array the pager passed in, before the view gets it. Only this batch is
				// sorted; pages delivered through onItemsChanged are not.
				Comparator<Object> comparator = null;

				if (sortOrder == VodSortOrder.SORT_TITLE_ASCENDING) {
					comparator = AscendingTitleComparator.INSTANCE;
					Arrays.sort(assets, comparator);
				} else if (sortOrder == VodSortOrder.SORT_TITLE_DESCENDING) {
					comparator = DescendingTitleComparator.INSTANCE;
					Arrays.sort(assets, comparator);
				}

			}

			viewInterface.showAssets(assets, front, back);
		}

		@Override
		public final void onItemsChanged(int position, VodAsset[] assets,
					PageResult front, PageResult back) {
			// The view may be gone by the time a page arrives, and then the update is dropped.
			View view = viewInterface.view;

			if (view != null) {
				VodGridView.gridAdapter(view).setPage(position, assets, front, back);
			}
		}

		@Override
		public final void onFailure(ErrorMessage message) {
			setHasOptionsMenu(false);
			viewInterface.showError(message);
		}

		@Override
		public final void onStatusChanged(PageResult front, PageResult back) {
			View view = viewInterface.view;

			if (view != null) {
				VodGridView.gridAdapter(view).replaceMoreIndicators(front, back);
			}
		}
	};

	@Override
	protected int[] getHiddenMenuIds() {
		return new int[] {
			R.id.MenuVODAssetSearch,
			R.id.MenuVODAssetSort,
		};
	}

	@Override
	protected int getSearchMenuId() {
		return R.id.MenuVODAssetSearch;
	}

	@Override
	protected int getSelectedMenuId() {
		// Returns 0 when no sort has been chosen.
		return sortOrder == null ? 0 : sortOrder.menuId;
	}

	@Override
	protected String getSearchEntityType() {
		return entityType;
	}

	@Override
	protected void extractParams(Bundle arguments) {
		category = arguments.getParcelable("Category");
		entityType = arguments.getString("EntityType");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
		watcher.addTrackerListener(visibilityListener);
	}

	@Override
	public void onDetach() {
		// Removed before super.onDetach, mirroring onAttach, so a detached fragment receives no
		// connectivity events.
		ConnectivityWatcher watcher = ConnectivityWatcher.getInstance();
		watcher.removeTrackerListener(visibilityListener);

		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		VodGridFragment.VodSortOrder option =
			VodGridFragment.VodSortOrder.fromMenuId(menuItem.getItemId());

		if (option == null) {
			return false;
		}

		// Picking the current sort again is consumed without reloading. A new sort is stored
		// before reload so the reload sees it.
		if (option.equals(sortOrder)) {
			return true;
		}

		sortOrder = option;
		reload(true);

		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The pager survives view recreation, so the column count and page size are fixed by the
		// first view.
		if (pager == null) {
			Context context = view.getContext();
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();

			int columnWidth = resources.getDimensionPixelSize(
				R.dimen.vod_asset_grid_tile_width);

			// Integer division rounds down. For example, a 1080-pixel wide screen with 270-pixel
			// tiles gives 4 columns, and with 1920 pixels of height and 320-pixel rows gives 6
			// rows, so the page size is 4 * 6 * 10 = 240. A tile wider than the screen gives 0
			// columns.
			int columns = metrics.widthPixels / columnWidth;
			gridColumns = columns;

			int rowHeight = resources.getDimensionPixelSize(
				R.dimen.vod_asset_grid_tile_height);

			int rows = metrics.heightPixels / rowHeight;

			// Page size is ten screens worth of content.
			int pageSize = columns * rows * 10;

			Class<VodAsset> rowClass = VodAsset.class;
			pager = new AssetPager(this, rowClass, loaderCallback, pageSize);
		}

		PagerState boundaryListener = pager.boundaryListener;
		View gridView = viewInterface.view;

		if (gridView != null) {
			MintApplication application =
				(MintApplication) gridView.getContext().getApplicationContext();
			BitmapService service = application.bitmapService;

			// A new adapter is made for each view, using gridColumns saved when the pager was
			// built.
			PagedAssetGridAdapter adapter = new PagedAssetGridAdapter(service, gridColumns,
				TileSize.VOD);

			// Connects the adapter to the pager's boundary listener and to the tile click handler.
			adapter.loadMoreListener = boundaryListener;
			adapter.itemClickListener = tileClickListener;

			VodGridView.findGrid(gridView).setAdapter(adapter);
		}

		// A soft reload, which shows the loading state only while the pager has no data yet.
		reload(false);
	}

	@Override
	public void reportFragmentShownEvent() {
		AnalyticsTracker tracker = AnalyticsTracker.getInstance();
		tracker.sendPageview(Screen.VOD_GRID);
	}
}
