package app.network;

public interface Tracker {
    void addTrackerListener(TrackerListener trackerListener);

    boolean isTracking();

    void removeTrackerListener(TrackerListener trackerListener);

    void stopTracking();

    interface TrackerListener {
        /**
         * Events arrive as a bare int code.
         */
        void onTrackerEvent(int i);
    }

}
