/*
 * Callback that receives the MediaItem picked from search results.
 */
package app.search.request;

import app.model2.MediaItem;

public interface ResultItemListener {

	void onItemSelected(MediaItem item);
	
}//
