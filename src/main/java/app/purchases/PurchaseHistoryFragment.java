/*
 * Loads user accounts, then the purchase feed, and shows the purchases filtered and sorted.
 * onViewCreated resumes at the first step whose cached data is still null. productListener builds
 * a map of accounts by username and then subscribes purchaseListener. purchaseListener stores the
 * purchase array and calls refreshList, which filters by the current filter and session user,
 * pairs each purchase with its account, sorts and hands the rows to the view. Menu selections go
 * through FilterSortAction to setFilter or setSortOrder, and each of those rebuilds the list.
 */
package app.purchases;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.EntitlementManager;
import services.SessionManager2;
import app.assets.SettingsManager;
import app.entitlement.PurchaseInfo2;
import app.fragments.MasterListFragment;
import app.model.ResultSummary;
import app.network.Feed;
import app.network.Gallery;
import app.settings.UserAccount;
import app.user.UserProfile;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists pay-per-view purchases, with filter and sort options in the menu.
 */
public final class PurchaseHistoryFragment extends MasterListFragment<PurchaseHistoryView> {
	/**
	 * Keyed by UserAccount.userName and null until loadUsers answers; onViewCreated also reads its
	 * nullness as the sign that accounts are loaded.
	 */
	private Map<String,UserAccount> productsByKey = null;
	/**
	 * Null until the feed delivers a batch; refreshList needs both this array and productsByKey to
	 * be set.
	 */
	private PurchaseInfo2[]         purchases     = null;
	
	private PurchaseFilter filter    = PurchaseFilter.ALL;
	private SortOrder2      sortOrder = SortOrder2.BY_DATE;
	/**
	 * Captured once at construction; the MY filter compares each purchase's username against this
	 * user.
	 */
	private final UserProfile session;
	
	public PurchaseHistoryFragment() {
		super(PurchaseHistoryView.class);
		session = SessionManager2.getInstance().getSessionUser();
	}
	
	@Override
	protected final ListItemClickListener createOnListClickListener() {
		// Returns null, so this fragment supplies no list click listener.
		return null;
	}
	
	@Override
	public final void reportFragmentShownEvent() {
		AnalyticsTracker.getInstance().sendPageview(Screen.PPV_LIST);
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// When the view is re-created after both loads have finished, the list is rebuilt from the
		// cached data without fetching again.
		if (productsByKey == null) {
			showLoading();
			SettingsManager.getInstance().loadUsers(false, productListener);
		} else if (purchases == null) {
			showLoading();
			EntitlementManager.getInstance().subscribeFeed(purchaseListener);
		} else {
			refreshList();
		}
	}
	
	/**
	 * Skips purchases the filter rejects; with MY, another user's purchase is dropped. A purchase
	 * with no matching account still gets a row, with a null product. The options menu is enabled
	 * only once rows exist.
	 */
	private void refreshList() {
		List<PurchaseRow> visiblePurchases = new ArrayList<PurchaseRow>();
		for (PurchaseInfo2 m : purchases) {
			if (!filter.matches(m, session)) continue;
			UserAccount product = productsByKey.get(m.username);
			visiblePurchases.add(new PurchaseRow(m, product));
		}
		Collections.sort(visiblePurchases, sortOrder);
		viewInterface.showPurchases(visiblePurchases);
		setHasOptionsMenu(true);
	}
	
	/**
	 * Returns false and does nothing when the value is unchanged. Otherwise it invalidates the
	 * menu so onCreateOptionsMenu re-checks the selected item, then rebuilds the rows.
	 */
	final boolean setFilter(final PurchaseFilter filter) {
		if (this.filter == filter)
			return false;
		this.filter = filter;
		invalidateOptionsMenu();
		refreshList();
		return true;
	}
	
	final boolean setSortOrder(final SortOrder2 sortOrder) {
		if (this.sortOrder == sortOrder)
			return false;
		this.sortOrder = sortOrder;
		invalidateOptionsMenu();
		refreshList();
		return true;
	}
	
	/**
	 * If two accounts share a userName, the later one in the array overwrites the earlier one in
	 * the map.
	 */
	private final Gallery.GalleryListListener productListener = new Gallery.GalleryListListener() {
		@Override
		public void onUsersLoaded(UserAccount[] products, int remainingProfiles) {
			Map<String,UserAccount> productsByKey = new HashMap<String,UserAccount>();
			for (UserAccount m : products) {
				productsByKey.put(m.userName, m);
			}
			PurchaseHistoryFragment.this.productsByKey = productsByKey;
			// The feed is subscribed only after the map is assigned, so refreshList can always
			// look up accounts.
			EntitlementManager.getInstance().subscribeFeed(purchaseListener);
		}
		
		@Override
		public void onUsersError(ResultSummary status) {
			// On failure the menu is hidden, since there is no list to filter or sort.
			viewInterface.showError(status.detail);
			setHasOptionsMenu(false);
		}
	};
	
	private final Feed.FeedBatchListener purchaseListener = new Feed.FeedBatchListener() {
		@Override
		public void onBatchLoaded(PurchaseInfo2[] purchaseInfo) {
			PurchaseHistoryFragment.this.purchases = purchaseInfo;
			refreshList();
		}
		
		@Override
		public void onBatchError(ResultSummary status) {
			viewInterface.showError(status.detail);
			setHasOptionsMenu(false);
		}
	};
	
	/**
	 * Silently ignores ids that the inflated menu does not contain.
	 */
	private static void checkMenuItem(final Menu menu, int menuItemId) {
		MenuItem item = menu.findItem(menuItemId);
		if (item == null) return;
		item.setChecked(true);
	}
	
	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.ppv_purchases_menu, menu);
		checkMenuItem(menu, filter.menuId);
		checkMenuItem(menu, sortOrder.menuId);
	}
	
	/**
	 * Returns false for items that FilterSortAction does not know. A known item is reported as
	 * handled even when apply finds nothing changed.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		FilterSortAction action = FilterSortAction.fromMenuId(item.getItemId());
		if (action == null) return false;
		action.apply(this);
		return true;
	}
	
	/**
	 * Switches the view to child 0 and hides the menu while data is pending.
	 */
	private void showLoading() {
		viewInterface.setDisplayedPage(0);
		setHasOptionsMenu(false);
	}

	/**
	 * Each constant reuses the menu id of the filter or sort order it sets, so fromMenuId maps a
	 * selected item straight to a setter. The lookup scans every value and returns null when none
	 * matches.
	 */
	private static enum FilterSortAction {
		FILTER_ALL (PurchaseFilter.ALL  .menuId) {
			@Override public boolean apply(PurchaseHistoryFragment fragment) { return fragment.setFilter(PurchaseFilter.ALL); }
		},
		FILTER_MY  (PurchaseFilter.MY   .menuId) {
			@Override
			public boolean apply(PurchaseHistoryFragment fragment) { return fragment.setFilter(PurchaseFilter.MY); }
		},
		SORT_DATE  (SortOrder2.BY_DATE.menuId) {
			@Override
			public boolean apply(PurchaseHistoryFragment fragment) { return fragment.setSortOrder(SortOrder2.BY_DATE); }
		},
		SORT_NAME  (SortOrder2.BY_NAME.menuId) {
			@Override
			public boolean apply(PurchaseHistoryFragment fragment) { return fragment.setSortOrder(SortOrder2.BY_NAME); }
		};
		
		private final int menuId;
		FilterSortAction(int menuId) {this.menuId = menuId;}
		
		public static FilterSortAction fromMenuId(int menuId) {
			for (FilterSortAction v : values()) {
				if (v.menuId == menuId) return v;
			}
			return null;
		}
		
		public abstract boolean apply(PurchaseHistoryFragment fragment);
	}
}
