/*
 * A search results view that also accepts an item click listener.
 */
package app.search.request;

import android.widget.AdapterView;

public interface ListSearchView extends SearchResultsView {

	void setItemClickListener(AdapterView.OnItemClickListener listener);

}//
