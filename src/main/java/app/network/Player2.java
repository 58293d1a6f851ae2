package app.network;

import app.model.ResultSummary;
import runtime.RuntimeInfo;

public interface Player2 {
    void deleteRuntime(long id, PlayerControls controls);
    void loadSubscriptionRuntimes(long id, PlayerQueueListener listener);

    interface PlayerQueueListener {
        void onRuntimesLoaded(RuntimeInfo[] runtimes);
        void onRuntimesError(ResultSummary summary);
    }

    interface PlayerControls {
        void onRuntimeDeleted();
        /**
         * PlayerControls has no error argument; only success and failure of the delete are reported.
         */
        void onRuntimeDeleteFailed();
    }
}
