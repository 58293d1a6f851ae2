/*
 * Forwards CastSession lifecycle events from the cast framework's session manager to the bridge
 * Session. Every callback logs under the "Chromecast" tag when debug logging is on, but only
 * started, ended and start-failed events reach the Session. A start stores the CastSession and
 * builds the media session before reporting. An end is passed on with its error code, and a failed
 * start first moves the status to STOPPED.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session;

import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.valsafen.android.api.player.DoneCallback;

class BridgeSessionManagerListener implements SessionManagerListener<CastSession> {
    private final Session session;

    BridgeSessionManagerListener(Session session) {
        this.session = session;
    }

    @Override public void onSessionEnded(CastSession castSession, int error) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionEnded, sessionID [" + castSession.getSessionId() +"], error: " + error);
        }
        // Nothing here clears the stored session; the end, with its error code, is left to
        // Session.onSessionEnded.
        session.onSessionEnded(castSession, error);
    }

    @Override public void onSessionEnding(CastSession castSession) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionEnding, sessionID [" + castSession.getSessionId() +"]");
        }
    }

    @Override public void onSessionResumeFailed(CastSession castSession, int error) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionResumeFailed, sessionID [" + castSession.getSessionId() + "]");
        }
    }

    /**
     * A resumed session is not stored through setSession and gets no media session here, unlike
     * one from onSessionStarted, so Session is not told of it.
     */
    @Override public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionResumed, sessionID [" + castSession.getSessionId() + "]");
        }
    }

    @Override public void onSessionResuming(CastSession castSession, String sessionId) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionResuming, sessionID [" + castSession.getSessionId() + "]");
        }
    }

    /**
     * castSession and error are final so the anonymous DoneCallback can capture them.
     */
    @Override public void onSessionStartFailed(final CastSession castSession, final int error) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionStartFailed, sessionID [" + castSession.getSessionId() + "]");
        }
        // The failure is reported only from the DoneCallback of setStatus, so
        // Session.onSessionStartFailed runs after setStatus reports that the STOPPED change is
        // done.
        this.session.setStatus(SessionStatus.STOPPED, new DoneCallback() {
            @Override public void handleResult() {
                session.onSessionStartFailed(castSession, error);
            }
        });
    }

    /**
     * A previous session still stored is dropped first, with its media session. The new media
     * session is then created from the remote media client before onSessionStarted, so it exists
     * when the started handling runs. sessionId comes from the framework callback. The log prints
     * castSession.getSessionId().
     */
    @Override public void onSessionStarted(CastSession castSession, String sessionId) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionStarted, sessionID [" + castSession.getSessionId() + "]");
        }
        session.setSession(castSession);
        session.createMediaSession(castSession.getRemoteMediaClient());
        session.onSessionStarted(castSession, sessionId);
    }

    @Override public void onSessionStarting(CastSession castSession) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionStarting, sessionID [" + castSession.getSessionId() + "]");
        }
    }

    @Override public void onSessionSuspended(CastSession castSession, int reason) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionManagerListener onSessionSuspended, sessionID [" + castSession.getSessionId() + "]");
        }
    }
}
