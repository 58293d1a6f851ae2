package app.network;

import alert.AlertInfo2;
import app.model.ResultSummary;
import bms.notification.BmsNotificationItem;

public interface Accounts {
    ResultSummary subscribe(String methodName, SyncListener listener);
    ResultSummary unsubscribe(String methodName, SyncListener listener);
    ResultSummary subscribeToAlerts(AccountVerifier verifier);

    interface SyncListener {
        void onNotification(BmsNotificationItem notification);
    }

    /**
     * A verifier passed to subscribeToAlerts is also a SyncListener, so it can receive notifications as
     * well as answer isRelevant.
     */
    interface AccountVerifier extends SyncListener {
        boolean isRelevant(AlertInfo2 alertInfo);
    }
}
