package app.network;

import alert.AlertInfo2;
import app.model.ResultSummary;
import bms.notification.BmsNotificationItem;

public interface Accounts {
    ResultSummary getAccount(String key, SyncListener listener);
    ResultSummary findAccount(String key, SyncListener listener);
    ResultSummary openSession(AccountVerifier verifier);

    interface SyncListener {
        void onNotification(BmsNotificationItem notification);
    }

    /**
     * A verifier passed to openSession is also a SyncListener, so it can receive notifications as
     * well as answer isRelevant.
     */
    interface AccountVerifier extends SyncListener {
        boolean isRelevant(AlertInfo2 alertInfo);
    }
}
