package app.network;

import app.model.ResultSummary;
import runtime.RuntimeInfo;

public interface Player2 {
    void playTrack(long id, PlayerControls controls);
    void loadQueue(long id, PlayerQueueListener listener);

    interface PlayerQueueListener {
        void onQueueLoaded(RuntimeInfo[] items);
        void onQueueError(ResultSummary summary);
    }

    interface PlayerControls {
        void onPlayStarted();
        /**
         * PlayerControls has no error callback; only start and stop are reported.
         */
        void onPlayStopped();
    }
}
