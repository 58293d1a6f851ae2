// Stand-in for the Yospace SDK (com.yospace, not served): an ad-tracking session for a stream. No Yospace server is reachable here, so a session comes up without analytics and plays the original address.
package com.yospace.android.hls.analytic;

import com.yospace.hls.player.PlayerState;
import com.yospace.util.event.Event;
import com.yospace.util.event.EventListener;
import com.yospace.util.event.EventSource;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Session {

    public enum State {
        NOT_INITIALISED,
        INITIALISED,
        NO_ANALYTICS,
        SHUT_DOWN
    }

    public static class SessionProperties {
        private final String primaryUrl;
        private int debugFlags;

        public SessionProperties(String primaryUrl) {
            this.primaryUrl = primaryUrl;
        }

        public SessionProperties addDebugFlags(int flags) {
            debugFlags |= flags;
            return this;
        }

        public String getPrimaryUrl() {
            return primaryUrl;
        }
    }

    private final SessionProperties properties;
    private final CopyOnWriteArrayList<AnalyticEventListener> analyticListeners = new CopyOnWriteArrayList<>();
    private State state = State.NOT_INITIALISED;
    private EventSource<PlayerState> playerStateSource;
    private PlayerState lastPlayerState;
    private final EventListener<PlayerState> playerStateListener = new EventListener<PlayerState>() {
        @Override
        public void handle(Event<PlayerState> event) {
            lastPlayerState = event.getPayload();
        }
    };

    protected Session(SessionProperties properties) {
        this.properties = properties;
    }

    /** Sets the session up and tells the listener; without a reachable server it has no analytics. */
    protected void initialise(EventListener<Session> listener) {
        state = State.NO_ANALYTICS;
        listener.handle(new Event<Session>(this));
    }

    public State getState() {
        return state;
    }

    /** The address the player plays: the tracked one, or the original without analytics. */
    public String getPlayerUrl() {
        return properties.getPrimaryUrl();
    }

    public void setPlayerStateSource(EventSource<PlayerState> source) {
        if (playerStateSource != null) {
            playerStateSource.removeListener(playerStateListener);
        }
        playerStateSource = source;
        if (source != null) {
            source.addListener(playerStateListener);
        }
    }

    public void addAnalyticListener(AnalyticEventListener listener) {
        analyticListeners.addIfAbsent(listener);
    }

    public void shutdown() {
        setPlayerStateSource(null);
        analyticListeners.clear();
        state = State.SHUT_DOWN;
    }
}
