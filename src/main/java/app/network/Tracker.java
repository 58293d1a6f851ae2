package app.network;

public interface Tracker {
    void addTrackerListener(TrackerListener trackerListener);

    boolean isConnected();

    void removeTrackerListener(TrackerListener trackerListener);

    void notifyConnectivityChanged();

    interface TrackerListener {
        /**
         * Events arrive as a bare int code: 1 when connected, 2 when disconnected.
         */
        void onConnectivityChanged(int event);
    }

}
