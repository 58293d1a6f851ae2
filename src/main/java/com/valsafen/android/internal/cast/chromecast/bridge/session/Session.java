/*
 * Keeps one Chromecast cast session in step with a JavaScript page through a SessionBridge, which
 * the constructor exposes to JavaScript as "sessionBridge". The constructor also subscribes to the
 * shared CastContext session manager. The manager callbacks onSessionStarted, onSessionStartFailed
 * and onSessionEnded swap the current CastSession through setSession. setSession drops the old
 * session's listeners and media session first. updateInternalStatus then maps the CastSession
 * state to a SessionStatus, and setStatus passes it to the bridge's JavaScript cast listeners
 * through AsyncListenerExecutor, but only when it differs from the stored status. A MediaSession
 * is built for each loaded media item and thrown away when the session changes or the object is
 * destroyed.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.cast.chromecast.CastAudioManager;
import com.valsafen.android.internal.cast.chromecast.ChromecastException;
import com.valsafen.android.internal.cast.chromecast.GlobalChromecastImpl;
import com.valsafen.android.internal.cast.chromecast.bridge.CastBridgeJsListenerHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.session.media.MediaSession;
import com.valsafen.android.internal.cast.chromecast.bridge.session.media.MediaSessionBridge;
import com.valsafen.android.internal.util.JavaScript;

import java.io.IOException;
import java.util.Iterator;

import lombok.SneakyThrows;

public class Session
{
    private final CastBridgeJsListenerHandler jsListenerHandler;
    private final JavaScriptCallbackHandler callbackHandler;
    private final Cast.Listener castListener;
    private final SessionManagerListener<CastSession> bridgeSessionManagerListener;
    /**
     * Null while no session is held; it is replaced only through setSession, which clears the
     * previous session's listeners.
     */
    private CastSession castSession;
    /**
     * Null until media is loaded; it is reset to null whenever the cast session changes, media is
     * reloaded or the object is destroyed.
     */
    private MediaSession mediaSession;
    private final SessionBridge sessionBridge;
    /**
     * Stays null when CastContext.getSharedInstance returns null; then no manager listener is
     * added, and onDestroy skips removing it.
     */
    private SessionManager sessionManager;
    /**
     * Starts as STOPPED, so isAlive is false until a session reports connecting or connected.
     */
    private SessionStatus status = SessionStatus.STOPPED;

    @SneakyThrows
    public Session(
            Context context,
            JavaScript javaScript,
            JavaScriptCallbackHandler callbackHandler,
            CastBridgeJsListenerHandler jsListenerHandler
    )
    {
        this.callbackHandler = callbackHandler;
        this.jsListenerHandler = jsListenerHandler;
        this.castListener = new BridgeSessionCastListener(this);
        this.bridgeSessionManagerListener = new BridgeSessionManagerListener(this);
        this.sessionBridge = new SessionBridge(
                this,
                context,
                this.callbackHandler,
                this.jsListenerHandler,
                new CastAudioManager(context),
                new IllegalCastStateExceptionHandler()
        );

        // Every exception raised in this block, including the one for a missing session manager,
        // leaves as a ChromecastException with the shared-instance message.
        try
        {
            CastContext castContext = CastContext.getSharedInstance(context.getApplicationContext());

            if (castContext != null)
            {
                this.sessionManager = castContext.getSessionManager();
                if (this.sessionManager == null)
                {
                    throw new ChromecastException("Unable to get session manager");
                }

                // Registered with the global Chromecast object before the manager listener is
                // added, and only when a CastContext exists.
                GlobalChromecastImpl.getInstance().registerSessionBridge(this);
                this.sessionManager.addSessionManagerListener(this.bridgeSessionManagerListener, CastSession.class);
            }
            // Runs whether or not a CastContext was found, so the JavaScript side gets the bridge
            // in both cases.
            javaScript.addJavaScriptInterface(this.sessionBridge, "sessionBridge");
        }
        catch (Exception e)
        {
            throw new ChromecastException("Could not get the Shared CastContext Instance");
        }
    }

    /**
     * Removes the cast listener and the message callbacks of the old session, one for each
     * namespace key in the bridge's message listener map. An IOException on one namespace is
     * ignored so the other namespaces are still removed. The bridge's own listeners are cleared
     * even when no session is held.
     */
    private void clearSessionSpecificListeners()
    {
        CastSession castSession = this.castSession;
        if (castSession != null)
        {
            castSession.removeCastListener(this.castListener);

            Iterator<String> it = this.sessionBridge.getMessageListeners().keySet().iterator();
            while (it.hasNext())
            {
                try
                {
                    this.castSession.removeMessageReceivedCallbacks(it.next());
                }
                catch (IOException e)
                {
                }
            }
        }
        this.sessionBridge.clearListeners();
    }

    /**
     * The cast session is cleared only from the done callback, after the STOPPED status has gone
     * to the listeners. This lets them still read the session and its id while they are notified.
     * If the status is already STOPPED, the session is cleared right away. A session that started
     * meanwhile is kept.
     */
    private void setSessionStopped()
    {
        final CastSession stoppedSession = this.castSession;
        this.setStatus(
                SessionStatus.STOPPED,
                new DoneCallback()
                {
                    @Override
                    public void handleResult()
                    {
                        if (castSession == stoppedSession)
                        {
                            setSession(null);
                        }
                    }
                }
        );
    }

    void callJsCastListeners()
    {
        // isAlive is true for every status except STOPPED, so the JavaScript listeners learn
        // whether a session is active.
        this.sessionBridge.callCastListeners(this.isAlive());
    }

    /**
     * Replaces the field without stopping any earlier media session; onMediaLoaded stops the old
     * one before calling this.
     */
    void createMediaSession(RemoteMediaClient remoteMediaClient)
    {
        this.mediaSession = new MediaSession(
                remoteMediaClient,
                this.callbackHandler,
                this.jsListenerHandler,
                new IllegalCastStateExceptionHandler()
        );
    }

    public CastDevice getCastDevice()
    {
        return this.castSession == null ? null : this.castSession.getCastDevice();
    }

    MediaSessionBridge getMediaSessionBridge()
    {
        return this.mediaSession != null ? this.mediaSession.getMediaSessionBridge() : null;
    }

    String getSessionId()
    {
        return this.castSession != null ? this.castSession.getSessionId() : null;
    }

    public int getSessionRequestCallbackId()
    {
        return this.sessionBridge.getSessionRequestCallbackId();
    }

    public SessionStatus getStatus()
    {
        return this.status;
    }

    boolean isAlive()
    {
        return this.status != SessionStatus.STOPPED;
    }

    /**
     * Can differ from isAlive. After setSession in onSessionStarted it is true before
     * updateInternalStatus runs, and after setSessionStopped it stays true until the done callback
     * clears the session.
     */
    public boolean isCasting()
    {
        return this.castSession != null;
    }

    boolean isMute()
    {
        CastSession castSession = this.castSession;
        return castSession != null && castSession.isMute();
    }

    public void killMediaSession()
    {
        // Level 3 is Log.DEBUG, so the session id is built into a message only when debug logging
        // is enabled for the "Chromecast" tag.
        if (Log.isLoggable("Chromecast", 3))
        {
            Log.d("Chromecast", "SessionBridge killMediaSession called sessionID [" + (this.castSession != null ? this.castSession.getSessionId() : "no session") + "]");
        }
        this.setSessionStopped();
    }

    public void onDestroy()
    {
        // The media session is destroyed and set to null before setSessionStopped. That way the
        // later setSession(null) finds no media session and does not also call onSessionKilled on
        // it.
        this.sessionBridge.onDestroy();

        if (this.mediaSession != null)
        {
            this.mediaSession.onDestroy();
            this.mediaSession = null;
        }

        this.setSessionStopped();

        if (this.sessionManager != null)
        {
            this.sessionManager.removeSessionManagerListener(this.bridgeSessionManagerListener, CastSession.class);
        }
        GlobalChromecastImpl.getInstance().unRegisterSessionBridge(this);
    }

    /**
     * Assumes a cast session is held; with castSession null, the getRemoteMediaClient call throws
     * NullPointerException. The previous media session is stopped before a new one is built from
     * the current session's RemoteMediaClient.
     */
    void onMediaLoaded()
    {
        if (this.mediaSession != null)
        {
            this.mediaSession.onMediaSessionStopped();
            this.mediaSession = null;
        }
        createMediaSession(this.castSession.getRemoteMediaClient());
    }

    public void onPause()
    {
        this.sessionBridge.onPause();
        if (this.mediaSession != null)
        {
            this.mediaSession.onPause();
        }
    }

    public void onResume()
    {
        this.sessionBridge.onResume();

        if (this.mediaSession != null)
        {
            this.mediaSession.onResume();
        }
        // Recomputes the status from the current CastSession; listeners are notified only if it
        // differs from the stored value.
        updateInternalStatus();
    }

    /**
     * Matches by session id rather than by object, so an end event for some other session, or for
     * a session without an id, is ignored.
     */
    void onSessionEnded(CastSession castSession, int i)
    {
        if (this.castSession != null
                && this.castSession.getSessionId() != null
                && this.castSession.getSessionId().equals(castSession.getSessionId()))
        {
            killMediaSession();
        }
    }

    /**
     * The listener is removed and the failure reported using the stored session, which may be
     * null, not the castSession argument. The session is then cleared, and updateInternalStatus
     * ends at STOPPED.
     */
    void onSessionStartFailed(CastSession castSession, int errorCode)
    {
        if (this.castSession != null)
        {
            this.castSession.removeCastListener(this.castListener);
        }
        this.sessionBridge.notifySessionStartFailed(this.castSession, errorCode);
        this.setSession(null);
        this.updateInternalStatus();
    }

    /**
     * The order matters. The session is stored first so that notifySessionStarted and
     * addCastListener act on it, and the status update comes last so listeners see it once
     * everything is wired.
     */
    void onSessionStarted(CastSession castSession, String str)
    {
        this.setSession(castSession);
        this.sessionBridge.notifySessionStarted(this.castSession, str);
        this.castSession.addCastListener(this.castListener);
        this.updateInternalStatus();
    }

    public void setMute(boolean mute) throws IOException
    {
        if (this.castSession != null)
        {
            this.castSession.setMute(mute);
        }
    }

    /**
     * Passing the already held instance does nothing. Otherwise the old session's listeners and
     * media session are torn down before the new reference is stored; with no old session, nothing
     * is cleared.
     */
    void setSession(CastSession castSession)
    {
        if (this.castSession == castSession)
        {
            return;
        }

        if (this.castSession != null)
        {
            this.clearSessionSpecificListeners();

            if (this.mediaSession != null)
            {
                this.mediaSession.onSessionKilled();
                this.mediaSession = null;
            }
        }
        this.castSession = castSession;
    }

    public void setSessionRequestCallbackId(int i)
    {
        this.sessionBridge.setSessionRequestCallbackId(i);
    }

    void setStatus(SessionStatus status)
    {
        this.setStatus(status, DoneCallback.NOOP_DONECALLBACK);
    }

    /**
     * If the status is unchanged, the callback runs at once on this thread. Otherwise the new
     * status is stored before the listeners are called, and the callback goes to
     * AsyncListenerExecutor.executeAll along with them.
     */
    void setStatus(SessionStatus status, DoneCallback callback)
    {
        if (this.status != status)
        {
            this.status = status;


            AsyncListenerExecutor.executeAll(
                    this.sessionBridge.createAsyncListeners(this.sessionBridge.getCastListeners()),
                    status,
                    callback
            );
        }
        else
        {
            callback.handleResult();
        }
    }

    /**
     * Connected wins over connecting. DISCONNECTED needs both isDisconnected and isSuspended. For
     * example, a session that is disconnected but not suspended maps to STOPPED, the same as
     * having no session.
     */
    void updateInternalStatus()
    {
        SessionStatus cast_status = SessionStatus.STOPPED;
        if (this.castSession != null)
        {
            if (this.castSession.isConnected())
            {
                cast_status = SessionStatus.CONNECTED;
            }
            else if (this.castSession.isConnecting())
            {
                cast_status = SessionStatus.CONNECTING;
            }
            else if (this.castSession.isDisconnected() && this.castSession.isSuspended())
            {
                cast_status = SessionStatus.DISCONNECTED;
            }
        }
        setStatus(cast_status);
    }

    void updateVolume()
    {
        SessionBridge sessionBridge = this.sessionBridge;
        // Reports not muted when no session is held.
        boolean z = this.castSession != null && this.castSession.isMute();
        sessionBridge.setMute(z);
    }

    /**
     * Inner class so it can reach the enclosing Session. It always logs at debug level, and ends
     * the session through killMediaSession only when the flag is true; the one-argument overload
     * passes false.
     */
    public class IllegalCastStateExceptionHandler
    {
        public void onIllegalStateException(IllegalStateException illegalStateException)
        {
            this.onIllegalStateException(illegalStateException, false);
        }

        public void onIllegalStateException(
                IllegalStateException illegalStateException,
                boolean killMediaSession
        )
        {
            if (Log.isLoggable("Chromecast", 3))
            {
                Log.d(
                        "Chromecast",
                        "onIllegalStateException e.getMessage() [" + illegalStateException.getMessage() + "], fatal [" + killMediaSession + "]"
                );
            }

            if (killMediaSession)
            {
                Session.this.killMediaSession();
            }
        }
    }
}
