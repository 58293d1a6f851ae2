package app.pvr.operation;

import app.model.ResultSummary;
import app.pvr.model.RecordingItem;

/**
 * Callback implementation notified once the recording set has been received.
 */
interface RecordingListCallback {

    /**
     * Notifies the callback that the get has failed.
     *
     * @param summary summary for the failure.
     */
    void notifyFailed(ResultSummary summary);

    /**
     * Notifies the callback that the get has succeeded.
     *
     * @param items received items.
     */
    void notifySucceeded(RecordingItem[] items);

}
