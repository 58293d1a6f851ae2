package app.paging;

import app.errormap.ErrorMessage;

/**
 * Receives the loaded window of a PagedList: all its items, with the state of both ends.
 */
public interface PagingDispatcher<T> {
	/** The first page loaded, or the window again after a refresh without reload. */
	void onDataLoaded(T[] items, PageResult front, PageResult back);

	/** The window changed after loading more; position is the list index of its first item. */
	void onItemsChanged(int position, T[] items, PageResult front, PageResult back);

	/** Only the state of an end changed. */
	void onStatusChanged(PageResult front, PageResult back);

	/** The first page could not be loaded. */
	void onFailure(ErrorMessage message);
}
