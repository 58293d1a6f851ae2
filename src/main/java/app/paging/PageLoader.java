package app.paging;

/**
 * Loads one page of items and reports it, with the loaders of the pages before and after it, to
 * the callback.
 */
public interface PageLoader<T> {
	void loadPage(int pageSize, PageCallback<T> callback);
}
