/*
 * Loads one window of a category's assets from the asset repository, sorted by title in a fixed
 * direction, and reports it to a paging callback. Each instance is fixed to one category, start
 * index and direction. loadPage sends the request. On reply, RangeCallback builds the sources for
 * the windows before and after, using the page size that was actually requested, and passes them
 * on with the assets.
 */
package app.brideza;

import app.assets.AssetRepository;
import app.model.ResultSummary;
import app.model2.Category2;
import app.network.Library;
import app.paging.PageCallback;
import app.paging.PageLoader;
import vod.SortOrderList;
import vod.VodAsset;

public final class AssetPageSource implements PageLoader<VodAsset> {
	final SortOrderList.Direction sortOrder;

	final Category2 category;
	private final int startIndex;

	public AssetPageSource(Category2 category, int startIndex, SortOrderList.Direction sortOrder) {
		this.category = category;
		this.startIndex = startIndex;
		this.sortOrder = sortOrder;
	}

	@Override
	public final void loadPage(int pageSize, PageCallback<VodAsset> listener) {
		SortOrderList sortOrders = new SortOrderList();
		sortOrders.addSort(SortOrderList.Field2.TITLE, sortOrder);

		long categoryId = category.id;
		AssetRepository repository = AssetRepository.getInstance();

		// A library request never asks for more than 100 items, even when pageSize is larger; the
		// neighbouring pages are counted in the size actually requested.
		int libraryPageSize = Math.min(pageSize, 100);
		AssetPageSource.RangeCallback callback = new AssetPageSource.RangeCallback(
			this, libraryPageSize, listener);
		repository.loadCategoryAssets(categoryId, startIndex, libraryPageSize, sortOrders, callback);
	}


	private static final class RangeCallback implements Library.LibraryRangeListener {
		private final int pageSize;
		private final PageCallback<VodAsset> listener;
		private final AssetPageSource source;

		public RangeCallback(AssetPageSource source, int pageSize, PageCallback<VodAsset> listener) {
			this.source = source;
			this.pageSize = pageSize;
			this.listener = listener;
		}

		@Override
		public final void onCategoryAssetsLoaded(long categoryId, int startIndex, VodAsset[] assets) {
			// At index 0 there is no previous window. Otherwise the previous window starts one
			// requested page earlier; for example, start 200 with size 100 gives 100.
			AssetPageSource prev = startIndex == 0 ? null : new AssetPageSource(
				source.category, startIndex - pageSize, source.sortOrder);
			// A short page is taken as the end of the list, so there is no next source. A full
			// page of 100 at start 200 gives a next source at 300.
			AssetPageSource next = assets.length < pageSize ? null : new AssetPageSource(
				source.category, startIndex + pageSize, source.sortOrder);

			listener.onResult(source, assets, prev, next);
		}

		@Override
		public final void onCategoryAssetsError(long categoryId, ResultSummary result) {
			// Only the result's detail reaches the paging callback.
			listener.onError(source, result.detail);
		}
	}
}
