/*
 * A paged asset list tied to one grid fragment. Its loader starts at index 0 of the fragment's
 * category and sorts by title in the fragment's chosen direction, or ascending when none is
 * chosen.
 */
package app.brideza;

import app.paging.PageLoader;
import app.paging.PagedList;
import app.paging.PagingDispatcher;
import vod.VodAsset;

final class AssetPager extends PagedList<VodAsset> {
	final VodGridFragment gridFragment;

	AssetPager(VodGridFragment gridFragment, Class<VodAsset> rowClass,
				PagingDispatcher<VodAsset> callback, int visibleCount) {
		super(rowClass, callback, visibleCount, 5);
		this.gridFragment = gridFragment;
	}

	@Override
	protected final PageLoader<VodAsset> createLoader() {
		return new AssetPageSource(gridFragment.category, 0, gridFragment.sortOrder == null ?
			VodGridFragment.VodSortOrder.SORT_TITLE_ASCENDING.toSortOrder()
			: gridFragment.sortOrder.toSortOrder());
	}
}
