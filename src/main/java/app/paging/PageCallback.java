package app.paging;

import app.errormap.ErrorMessage;

/**
 * Receives one page from a PageLoader. source identifies the page; previous and next load its
 * neighbours and are null at either end of the list.
 */
public interface PageCallback<T> {
	void onResult(PageLoader<T> source, T[] items, PageLoader<T> previous, PageLoader<T> next);

	void onError(PageLoader<T> source, ErrorMessage error);
}
