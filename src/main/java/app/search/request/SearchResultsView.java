/*
 * Display side of search: controllers push results with a channel lookup, an error message, or a
 * loading state.
 */
package app.search.request;

import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.model2.MediaItem;
import lookup.ChannelLookup;

public interface SearchResultsView {

	void showResults(boolean withLabels, ChannelLookup<ChannelItem> channels, MediaItem[] items);

	void showError(ErrorMessage msg);

	void showLoading();

}//
