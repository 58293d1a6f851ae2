/*
 * Loads recommendations for a keyword within a time window and opens a selected one as a details
 * activity over the root navigation. The constructor works out from the screen size how many items
 * to request. search either clears the view, reuses cached items, or starts a catalog load whose
 * answer reaches the base class's loadListener. registerListener must be called before selections
 * trigger navigation.
 */
package app.search.request;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.assets.SearchService;
import app.config.TabletChecker;
import app.details.ContentDetailsActivity;
import app.fragments.BaseView;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.fragments.FragmentNavigator;
import app.model2.MediaItem;
import app.network.Catalog;

import com.alvavia.android.flowpanama.R;

public final class RecommendationSearchController extends BaseSearchController<RootPage> {

	private final SearchView2 view2;
	final RootNavigationManager.RootNavigationHost builder;
	private final int rowCount;

	public RecommendationSearchController(
		Context context,
		SearchView2 view,
		BaseView searchFragment,
		RootNavigationManager.RootNavigationHost builder) {

		super(context, view, searchFragment);

		this.view2 = view;
		this.builder = builder;

		final Resources res = context.getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		final int size = res.getDimensionPixelSize(R.dimen.generalRecommendationTileSize);
		// Tablets use the longer screen side, other devices the shorter. For example, 1920 pixels
		// over a 240 pixel tile gives 8 per row, and 2 panel rows make rowCount 16.
		final int counts1 = TabletChecker.getInstance().isTablet(context)?
			Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
		final int counts2 = counts1/size;
		final int counts3 = res.getInteger(R.integer.generalRecommendationPanelRows);
		rowCount = counts2*counts3;
	}

	public final void registerListener() {

		view2.addListener(resultListener);
	}

	private final ResultItemListener resultListener = new ResultItemListener() {

		@Override
		public final void onItemSelected(MediaItem item) {

			final EntityType type = item.getType();
			AnalyticsTracker.getInstance().sendTileClick(type, item.getId());

			final ContentDetailsActivity.ActivityBuilder b = new ContentDetailsActivity.ActivityBuilder();
			final RootNavigationManager.RootNavigationHost host = builder;
			b.build();
			final RootNavigationManager manager = host.getRootNavigationManager();
			// With no root manager the selection is dropped after analytics has been sent.
			if (manager==null) return;
			performLoad(item, manager, b, FragmentNavigator.TransactionType.OVERLAP);
		}
	};

	public final boolean search(String keyword, boolean refresh) {

		// Without refresh the view gets an empty array and the method returns true, so no request
		// is made.
		if (!refresh) {
			final MediaItem[] items = new MediaItem[0];
			view2.showResults(false, filters, items);
			return true;
		}

		if (loadItems()) return true; //reuse the items that were already loaded

		final long from = System.currentTimeMillis();
		final Catalog.CatalogPlaylistListener listener = this.loadListener;
		view2.showLoading();

		Catalog catalog = SearchService.getInstance();
		String target = keyword;
		// 4*60*60*1000 equals 14,400,000 ms after the start time.
		final long to = from + 4*60 * 60 * 1000; //next 4 hours

		catalog.loadRecommendationsByDateInterval(target, rowCount, from, to, listener);
		// false tells the caller that a request is pending and results come later.
		return false;
   	}
}//
