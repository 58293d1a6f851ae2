/*
 * Declares three feed calls that return nothing and answer only through listener callbacks, each
 * pairing a result callback with one that takes a ResultSummary.
 */
package app.network;

import app.entitlement.EntitlementInfo;
import app.entitlement.PurchaseInfo2;
import app.model.ResultSummary;

public interface Feed  {
    void fetchFeed(long id, long offset, String query, FeedItemListener listener);

    void fetchFeedPage(long id, FeedEvents events);

    void subscribeFeed(FeedBatchListener listener);

    /**
     * fetchFeedPage ends in one of the two: onFeedCancelled on success, or onFeedCancelError.
     */
    interface FeedEvents {
        void onFeedCancelled();

        void onFeedCancelError(ResultSummary summary);
    }

    interface FeedBatchListener {
        /**
         * A batch arrives as a PurchaseInfo2 array, whereas fetchFeed reports a single
         * EntitlementInfo per callback.
         */
        void onBatchLoaded(PurchaseInfo2[] items);

        void onBatchError(ResultSummary summary);
    }

    interface FeedItemListener {
        void onFeedItemLoaded(EntitlementInfo item);

        void onFeedItemError(ResultSummary summary);
    }
}
