package app.paging;

/**
 * Told by a list when its first or last row comes into view, so the pages beyond are loaded.
 */
public interface PagerState {
	void loadPrevious();

	void loadNext();
}
