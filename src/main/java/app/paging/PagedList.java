/*
 * Keeps a sliding window of pages and tells a PagingDispatcher the whole window after each change.
 * refresh(true) starts a new generation and loads the first page. FirstPageCallback then sets the
 * front and back loaders from that page's neighbours. boundaryListener calls loadFront/loadBack,
 * and each MorePageCallback adds a page at its end. When the window grows past maxPages, it drops
 * the page at the opposite end and makes that page's own loader the next loader there. generation,
 * the loading flags and the front/back loaders are shared by all callbacks, and each callback
 * checks them before changing anything.
 */
package app.paging;

import java.lang.reflect.Array;
import java.util.ArrayList;

import app.errormap.ErrorMessage;

/**
 * A list loaded page by page, keeping a window of at most maxPages pages. Rows coming into view at
 * either end load the page beyond it (through boundaryListener); when the window grows past
 * maxPages, the page at the other end is dropped and can be loaded again later.
 */
public abstract class PagedList<T> {

	/**
	 * Shared results for ends that carry no failure message.
	 */
	private static final PageResult NO_MORE = new PageResult(PageStatus.NO_MORE);
	private static final PageResult MORE_AVAILABLE = new PageResult(PageStatus.MORE_AVAILABLE);

	/**
	 * Keeps the loader that produced the page, so a dropped page can be fetched again with the
	 * same loader.
	 */
	private static final class Page<T> {
		final PageLoader<T> source;
		T[] items;

		Page(PageLoader<T> source, T[] items) {
			this.source = source;
			this.items = items;
		}
	}

	/** True once the first page has arrived. */
	public boolean initialized;

	/**
	 * The guards in loadFront/loadBack make these calls do nothing before the first page or while
	 * that end is already loading.
	 */
	public final PagerState boundaryListener = new PagerState() {
		@Override
		public void loadPrevious() {
			loadFront();
		}

		@Override
		public void loadNext() {
			loadBack();
		}
	};

	private final Class<T> rowClass;
	private final PagingDispatcher<T> callback;
	private final int pageSize;
	private final int maxPages;

	private final ArrayList<Page<T>> pages = new ArrayList<>();
	/** List index of the first item in the window. */
	private int offset;
	private PageLoader<T> front;
	private PageLoader<T> back;
	/**
	 * Both ends stay closed until the first page opens them.
	 */
	private PageResult frontResult = NO_MORE;
	private PageResult backResult = NO_MORE;
	private boolean loadingFirst;
	private boolean loadingFront;
	private boolean loadingBack;
	/** Raised by each reload, so results of earlier loads are ignored. */
	private int generation;

	protected PagedList(Class<T> rowClass, PagingDispatcher<T> callback, int pageSize, int maxPages) {
		this.rowClass = rowClass;
		this.callback = callback;
		this.pageSize = pageSize;
		// Values below 1 become 1; with 1, loading a page at one end drops the page at the other,
		// so the window always holds one page.
		this.maxPages = Math.max(1, maxPages);
	}

	/** The loader of the first page. */
	protected abstract PageLoader<T> createLoader();

	/**
	 * A hard refresh, or the first one, loads the list again from its first page. Otherwise the
	 * window loaded so far is delivered again.
	 */
	public final void refresh(boolean hard) {
		if (!hard && initialized) {
			callback.onDataLoaded(items(), frontResult, backResult);
			return;
		}
		// A soft refresh during the first load does nothing, while a hard one restarts the load
		// and orphans the earlier callback.
		if (!hard && loadingFirst) return;

		// Raised before the callback is built, so the new callback carries the new value and every
		// callback still in flight fails its generation check.
		generation++;
		initialized = false;
		pages.clear();
		offset = 0;
		front = null;
		back = null;
		frontResult = NO_MORE;
		backResult = NO_MORE;
		loadingFront = false;
		loadingBack = false;
		loadingFirst = true;
		createLoader().loadPage(pageSize, new FirstPageCallback(generation));
	}

	public final int getPageCount() {
		return pages.size();
	}

	/**
	 * page is an index into the current window (0 to getPageCount()-1), not a list-wide page
	 * number.
	 */
	public final T[] getPageData(int page) {
		return pages.get(page).items;
	}

	/**
	 * No dispatcher call is made and offset is not adjusted, even if the new array has a different
	 * length.
	 */
	public final void setPageData(int page, T[] items) {
		pages.get(page).items = items;
	}

	/**
	 * Array.newInstance with rowClass is needed because a generic T[] cannot be created directly.
	 * For example, pages of 20 and 5 items give one array of 25, with the second page starting at
	 * index 20.
	 */
	private T[] items() {
		int count = 0;
		for (Page<T> page : pages) count += page.items.length;
		@SuppressWarnings("unchecked")
		final T[] all = (T[]) Array.newInstance(rowClass, count);
		int position = 0;
		for (Page<T> page : pages) {
			System.arraycopy(page.items, 0, all, position, page.items.length);
			position += page.items.length;
		}
		return all;
	}

	private static <T> PageResult resultFor(PageLoader<T> loader) {
		return loader == null ? NO_MORE : MORE_AVAILABLE;
	}

	private void loadFront() {
		// An end marked MORE_ERROR is not retried here; it opens again only when a drop on that
		// side sets MORE_AVAILABLE, or after a hard refresh.
		if (!initialized || loadingFront || front == null || frontResult.status != PageStatus.MORE_AVAILABLE) return;
		loadingFront = true;
		front.loadPage(pageSize, new MorePageCallback(generation, true, front));
	}

	private void loadBack() {
		if (!initialized || loadingBack || back == null || backResult.status != PageStatus.MORE_AVAILABLE) return;
		loadingBack = true;
		back.loadPage(pageSize, new MorePageCallback(generation, false, back));
	}

	private final class FirstPageCallback implements PageCallback<T> {
		private final int loadGeneration;

		FirstPageCallback(int loadGeneration) {
			this.loadGeneration = loadGeneration;
		}

		@Override
		public void onResult(PageLoader<T> source, T[] items, PageLoader<T> previous, PageLoader<T> next) {
			// Ignores the result of a load started before the latest hard refresh.
			if (loadGeneration != generation) return;
			loadingFirst = false;
			pages.add(new Page<>(source, items));
			front = previous;
			back = next;
			frontResult = resultFor(previous);
			backResult = resultFor(next);
			initialized = true;
			callback.onDataLoaded(items(), frontResult, backResult);
		}

		@Override
		public void onError(PageLoader<T> source, ErrorMessage error) {
			if (loadGeneration != generation) return;
			loadingFirst = false;
			callback.onFailure(error);
		}
	}

	private final class MorePageCallback implements PageCallback<T> {
		private final int loadGeneration;
		private final boolean atFront;
		private final PageLoader<T> loader;

		MorePageCallback(int loadGeneration, boolean atFront, PageLoader<T> loader) {
			this.loadGeneration = loadGeneration;
			this.atFront = atFront;
			this.loader = loader;
		}

		@Override
		public void onResult(PageLoader<T> source, T[] items, PageLoader<T> previous, PageLoader<T> next) {
			// Discards the result if that end's loader was replaced since the request. For
			// example, a front load that drops the last page sets back to that page's loader and
			// clears loadingBack, so the back load already running is ignored.
			if (loadGeneration != generation || loader != (atFront ? front : back)) return;
			final Page<T> page = new Page<>(source, items);
			if (atFront) {
				loadingFront = false;
				pages.add(0, page);
				// For example, offset 40 and a new front page of 20 items give 20; the value never
				// goes below 0.
				offset = Math.max(0, offset - items.length);
				front = previous;
				frontResult = resultFor(previous);
				if (pages.size() > maxPages) {
					// Any back load still running is now stale, so loadingBack is cleared and the
					// dropped page can be requested again.
					final Page<T> dropped = pages.remove(pages.size() - 1);
					loadingBack = false;
					back = dropped.source;
					backResult = MORE_AVAILABLE;
				}
			} else {
				loadingBack = false;
				pages.add(page);
				back = next;
				backResult = resultFor(next);
				if (pages.size() > maxPages) {
					final Page<T> dropped = pages.remove(0);
					// For example, offset 0 and a dropped front page of 20 items give 20.
					offset += dropped.items.length;
					loadingFront = false;
					front = dropped.source;
					frontResult = MORE_AVAILABLE;
				}
			}
			callback.onItemsChanged(offset, items(), frontResult, backResult);
		}

		@Override
		public void onError(PageLoader<T> source, ErrorMessage error) {
			if (loadGeneration != generation || loader != (atFront ? front : back)) return;
			// The message is null when no ErrorMessage was passed.
			final PageResult failed = new PageResult(PageStatus.MORE_ERROR, error == null ? null : error.message);
			if (atFront) {
				loadingFront = false;
				frontResult = failed;
			} else {
				loadingBack = false;
				backResult = failed;
			}
			// Only the end states are sent, because the items did not change.
			callback.onStatusChanged(frontResult, backResult);
		}
	}
}
