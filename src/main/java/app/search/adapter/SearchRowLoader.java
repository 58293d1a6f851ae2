/*
 * Loads one category's row for the unified search and caches the result, so a second load redraws
 * without a network call. load reports a loading row to SearchUnifiedPresenter, then queries the
 * shared SearchService with the category key as the context parameter. Both cached and fresh
 * results go through onLoaded to showResults.
 */
package app.search.adapter;

import app.assets.SearchService;
import app.errormap.ErrorMessage;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog;

import videosearch.SearchQuery;

final class SearchRowLoader {

	final SearchCategory category;
	final SearchUnifiedPresenter target;
	final int rowIndex;
	private final int limit;
	private final String query;
	MediaItem[] items;

	SearchRowLoader(SearchUnifiedPresenter target, String query, SearchCategory category, int absoluteCat, int maxRow) {
		super();
		this.target = target;
		this.query = query;
		this.category = category;
		this.rowIndex = absoluteCat;
		// The first-page size grows with the row position: row 3 with maxRow 5 asks for 15 items.
		this.limit = absoluteCat*maxRow;
	}//

	final void load() {

		final MediaItem[] items = this.items;
		if (items==null) {
			target.showLoadingRow(this, category);
		}
		else {
			onLoaded(items);
			return;
		}

		final String context = category.getKey();
		final SearchQuery q = new SearchQuery.Builder(query).addStringParameter("context", context).build();

		final Catalog catalog = SearchService.getInstance();
		catalog.searchFirstPage(q, limit, loadListener);
	}//

	final void onLoaded(MediaItem[] items) {

		this.items = items;
		target.showResults(this, category, rowIndex, items);
	}//

	private final Catalog.CatalogPlaylistListener loadListener = new Catalog.CatalogPlaylistListener() {

		@Override
		public final void onResultsError(ResultSummary cause) {

			final ErrorMessage reason = cause.detail;
			// Clearing the cache makes the next load query again instead of redelivering.
			items = null;

			final SearchUnifiedPresenter v = target;
			final SearchCategory c = category;
			final int r = category.getErrorResId();
			v.showEmptyShelf(SearchRowLoader.this, c);

		}

		@Override
		public final void onResultsLoaded(MediaItem[] result) {

			onLoaded(result);
		}
	};
}//
