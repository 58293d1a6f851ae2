/*
 * Loads bookmarked VOD assets asynchronously, answering with a VodAsset array or a ResultSummary
 * error.
 */
package app.network;

import app.model.ResultSummary;
import vod.VodAsset;

public interface ItemStore {
    void loadBookmarkedAssets(ItemListener listener);

    interface ItemListener {
        void onItemsLoaded(VodAsset[] items);
        void onItemError(ResultSummary summary);
    }
}
