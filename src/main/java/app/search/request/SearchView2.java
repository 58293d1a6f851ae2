/*
 * A search results view that can register item selection listeners.
 */
package app.search.request;

public interface SearchView2 extends SearchResultsView {

	void addListener(ResultItemListener listener);
	
}//
