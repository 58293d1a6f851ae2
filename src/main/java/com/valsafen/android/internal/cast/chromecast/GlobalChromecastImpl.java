/*
 * Keeps one process-wide list of Session objects and starts or ends the Google Cast session for
 * the app. Sessions are added and removed through registerSessionBridge and
 * unRegisterSessionBridge. When one session reports a media load, every other listed session has
 * its media session killed. startSession opens a route dialog from the last resumed activity only
 * when no cast session exists, and it stores the CastContext that stopSession later uses.
 */
package com.valsafen.android.internal.cast.chromecast;

import android.app.Activity;
import android.support.v7.media.MediaRouter;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.valsafen.android.api.cast.chromecast.GlobalChromecast;
import com.valsafen.android.internal.activity.CurrentActivityHelper;
import com.valsafen.android.internal.cast.chromecast.bridge.session.Session;
import com.valsafen.android.internal.cast.chromecast.util.MediaRouteDialog;

import java.util.ArrayList;
import java.util.List;

public class GlobalChromecastImpl implements GlobalChromecast {

    private static GlobalChromecastImpl singleton;
    private final List<Session> sessions;
    private CastContext castContext;

    private GlobalChromecastImpl() {
        sessions = new ArrayList<>();
    }

    /**
     * Sessions are compared by identity. With A, B and C registered, a load reported by B kills
     * the media sessions of A and C only.
     */
    private void callMediaLoadListeners(Session sourceSession) {
        for (final Session session : this.sessions) {
            if (session == sourceSession) {
                continue;
            }
            session.killMediaSession();
        }
    }

    public static GlobalChromecastImpl getInstance() {
        if (singleton == null) {
            singleton = new GlobalChromecastImpl();
        }

        return singleton;
    }

    public void onMediaLoadCalled(Session session) {
        callMediaLoadListeners(session);
    }

    public void registerSessionBridge(final Session session) {
        sessions.add(session);
    }

    @Override
    public void startSession() {
        CurrentActivityHelper currentActivityHelper = CurrentActivityHelper.getInstance();
        // Both early returns only log and leave castContext unchanged, so a later stopSession
        // still sees null if no start ever succeeded.
        if (currentActivityHelper == null) {
            Log.e(ChromecastImpl.CHROMECAST_TAG, "Tried to call startSession(), but cannot start a session because " +
                    "GlobalCast was not initialized with an Activity");
            return;
        }
        Activity activity = currentActivityHelper.getLastResumedActivity();
        if (activity == null)  {
            Log.e(ChromecastImpl.CHROMECAST_TAG, "Tried to call startSession(), but cannot start a session because " +
                    "no Activity is currently active.");
            return;
        }
        castContext = CastContext.getSharedInstance(activity);
        SessionManager sessionManager1 = castContext.getSessionManager();
        // When a cast session is already current, no dialog is shown and the call only refreshes
        // castContext.
        if (sessionManager1.getCurrentCastSession() == null) {
            MediaRouteDialog.createDialog(MediaRouter.getInstance(activity), castContext.getMergedSelector(), activity).show();
        }
    }

    @Override
    public void stopSession() {
        // castContext is set only by a startSession that reaches an activity, so stopping before
        // that only logs.
        if (castContext == null) {
            Log.e(ChromecastImpl.CHROMECAST_TAG, "Tried to call stopSession(), but cannot stop casting because it was never started.");
            return;
        }
        SessionManager sessionManager1 = castContext.getSessionManager();
        // Passing true also asks the receiver application to stop casting, not just to disconnect
        // this sender.
        sessionManager1.endCurrentSession(true);
    }

    public void unRegisterSessionBridge(final Session session) {
        // Removing a session that was never registered leaves the list unchanged.
        sessions.remove(session);
    }

}
