// Stand-in for the Cast SDK's SessionManager: the current cast session and its listeners (a session starts only when a receiver is chosen; none is reachable here).
package com.google.android.gms.cast.framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {

    private final Map<SessionManagerListener<CastSession>, Class<? extends CastSession>> listeners =
            new ConcurrentHashMap<>();
    private CastSession currentSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    @SuppressWarnings("unchecked")
    public <T extends CastSession> void addSessionManagerListener(SessionManagerListener<T> listener,
            Class<T> sessionClass) {
        listeners.put((SessionManagerListener<CastSession>) listener, sessionClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends CastSession> void removeSessionManagerListener(SessionManagerListener<T> listener,
            Class<T> sessionClass) {
        listeners.remove((SessionManagerListener<CastSession>) listener);
    }

    /**
     * stopCasting is ignored here, while in the Cast SDK true also stops the receiver application.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : listeners.keySet()) {
            listener.onSessionEnding(session);
        }
        session.setState(CastSession.STATE_DISCONNECTED);
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : listeners.keySet()) {
            listener.onSessionEnded(session, 0);
        }
    }
}
