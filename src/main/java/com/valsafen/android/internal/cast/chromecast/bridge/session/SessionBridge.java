/*
 * Connects a JavaScript page to a Google Cast session. Its JavaScript-exposed methods register
 * listener ids, request or end a session, load media, send namespace messages and set mute. Most
 * of the work is posted to a main-looper Handler. Results go back through
 * JavaScriptCallbackHandler, keyed by the callbackId the page supplied. Status changes fan out to
 * every registered cast listener id through AsyncListenerExecutor. The pending session request is
 * held in sessionRequestCallbackId, where -1 means none. It is cleared when the start succeeds,
 * fails or the route dialog is cancelled, so at most one request is answered per stored id.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.internal.activity.CurrentActivityHelper;
import com.valsafen.android.internal.bridge.ErrorCode;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.cast.chromecast.CastAudioManager;
import com.valsafen.android.internal.cast.chromecast.GlobalChromecastImpl;
import com.valsafen.android.internal.cast.chromecast.MediaInfoHelper;
import com.valsafen.android.internal.cast.chromecast.bridge.CastBridgeJsListenerHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.pendingresult.AlwaysCalledResultCallback;
import com.valsafen.android.internal.cast.chromecast.bridge.pendingresult.PendingResultHelper;
import com.valsafen.android.internal.cast.chromecast.bridge.session.media.MediaSessionBridge;
import com.valsafen.android.internal.cast.chromecast.util.MediaRouteDialog;
import com.valsafen.android.internal.util.AsyncListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionBridge {
    /**
     * Wait limit handed to PendingResultHelper for the media load result; sendMessage passes a
     * literal 3000 in the same position.
     */
    private static final int MEDIA_SESSION_WAIT_TIME = 10000;

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void addCastListener(final int listenerId) {
        // Runs directly on the calling thread without posting; the copy-on-write list lets this
        // add coexist with a loop over the list on the main thread. Adding the same id twice makes
        // it fire twice.
        castListeners.add(listenerId);
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void addMediaListener(final int listenerId) {
        mediaListeners.add(listenerId);
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void addMessageListener(final String nameSpace, final int listenerId) {
        // Posted to the main thread because it needs the current CastSession and may register a
        // native message callback on it.
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (getCurrentSession() == null) {
                    illegalStateExceptionHandler.onIllegalStateException(new IllegalStateException("Session stopped"), true);
                    return;
                }
                if (!messageListeners.containsKey(nameSpace)) {
                    messageListeners.put(nameSpace, new ArrayList<Integer>());
                }
                // The native callback is registered only when the namespace list is still empty,
                // before this id is added. A second id for the same namespace just joins the list
                // and reuses the existing registration.
                if (messageListeners.get(nameSpace).isEmpty()) {
                    onMessageListenerAddedForNewNameSpace(nameSpace);
                }
                messageListeners.get(nameSpace).add(listenerId);
            }
        });
    }

    /**
     * Calls every cast listener with the given boolean.
     */
    void callCastListeners(final boolean on) {
        // Iterates the copy-on-write snapshot, so ids added or removed during the loop do not
        // affect this pass.
        for (final int id : castListeners) {
            jsListenerHandler.call(id, on);
        }
    }

    /**
     * Drops ids of all three kinds. Afterwards, addMessageListener finds an empty list for any
     * known namespace and registers the native callback again.
     */
    void clearListeners() {
        messageListeners.clear();
        castListeners.clear();
        mediaListeners.clear();
    }

    /**
     * Wraps each id in an AsyncListener. The status argument is ignored; the page instead receives
     * session.isAlive() as read when the listener runs, and the executor's DoneCallback is passed
     * through so completion comes from the JavaScript side.
     */
    List<AsyncListener<SessionStatus>> createAsyncListeners(final List<Integer> idList) {
        final List<AsyncListener<SessionStatus>> listeners = new ArrayList<>();
        for (final int id : idList) {
            listeners.add(new AsyncListener<SessionStatus>() {
                @Override
                public void listen(SessionStatus status, final DoneCallback done) {
                    jsListenerHandler.handleWithCallback(id, done, session.isAlive());
                }
            });
        }
        return listeners;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void endSession(final boolean stopCasting, final int callbackId) {
        // An IllegalStateException thrown while ending is reported to callbackId by
        // postToMainWErrorCB instead of reaching the main looper.
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                if (castContext != null && castContext.getSessionManager() != null) {
                    // In the Cast SDK, stopCasting set to true also stops the receiver
                    // application; false only disconnects this sender.
                    castContext.getSessionManager().endCurrentSession(stopCasting);
                }

                // The media session is killed and success is reported even when no SessionManager
                // was available to end anything.
                session.killMediaSession();
                callbackHandler.handle(callbackId);
            }
        }, callbackId);
    }

    List<Integer> getCastListeners() {
        return castListeners;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public MediaSessionBridge getCurrentMediaBridge() {
        return session.getMediaSessionBridge();
    }

    Map<String, List<Integer>> getMessageListeners() {
        return messageListeners;
    }

    public int getSessionRequestCallbackId() {
        return sessionRequestCallbackId;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public String getStatus() {
        // The page receives the enum constant's name as a string.
        return session.getStatus().name();
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public double getVolume() {
        // Returns the constant 1.0; the value is not read from the receiver.
        return 1d;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public boolean isMute() {
        // Reflects the local flag last set by setMute, not a value queried from the device.
        return isMute;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void loadMedia(final String loadRequestJSON, final int callbackId) {
        // The JSON is parsed on the calling thread, so a malformed request is rejected at once
        // without posting anything.
        try {
            final JSONObject loadRequest = new JSONObject(loadRequestJSON);
            // A missing autoplay key defaults to true.
            final boolean autoplay = loadRequest.optBoolean("autoplay", true);
            // The JSON time is in seconds and the Cast load position is in milliseconds. The
            // fraction is kept, so 12.7 becomes 12700.
            final long currentTime = (long) (loadRequest.optDouble("currentTime", 0) * 1000);
            // Null when the request has no customData object.
            final JSONObject customData = loadRequest.optJSONObject("customData");

            postToMainWErrorCB(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentSession() != null) {
                        // The global instance is told about the load before the media client and
                        // media info are checked, so it is notified even for loads that later
                        // fail.
                        GlobalChromecastImpl.getInstance().onMediaLoadCalled(session);
                        final RemoteMediaClient remoteMediaClient = getCurrentSession().getRemoteMediaClient();
                        if (remoteMediaClient != null) {
                            final MediaInfo temp = MediaInfoHelper.createMediaInfo(loadRequest);
                            // A null MediaInfo from the helper ends in the "No media info" error,
                            // and no load is sent.
                            if (temp != null) {
                                if (Log.isLoggable("Chromecast", Log.DEBUG))
                                    Log.d("Chromecast", "SessionBridge - loadRequest [" + loadRequest.toString() + "]");
                                final PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.load(temp,new MediaLoadOptions.Builder()
                                        .setAutoplay(autoplay)
                                        .setCustomData(customData)
                                        .setPlayPosition(currentTime)
                                        .build());
                                // onResult is re-posted to the main handler so that success and
                                // error handling run on the same thread as the rest of the bridge.
                                final AlwaysCalledResultCallback alwaysCalledCallback = new AlwaysCalledResultCallback() {
                                    @Override
                                    public void onResult(final boolean success) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Log.isLoggable("Chromecast", Log.DEBUG))
                                                    Log.d("Chromecast", "SessionBridge - loadRequest callBack [" + callbackId + "] called in , success [" + success + "]");
                                                if (success) {
                                                    onMediaLoadSuccessResult(callbackId);
                                                } else {
                                                    onMediaLoadError("Load failed", callbackId);
                                                }
                                            }
                                        });
                                    }
                                };
                                PendingResultHelper.handleResultCallbackWithCustomCallback(callbackId, result, MEDIA_SESSION_WAIT_TIME, alwaysCalledCallback);
                            } else {
                                onMediaLoadError("No media info", callbackId);
                            }
                        } else {
                            onMediaLoadError("No remoteMediaClient", callbackId);
                        }
                    } else {
                        // The page gets a load error first; then the missing session is raised
                        // through the handler with its flag set to true.
                        onMediaLoadError("No session", callbackId);
                        illegalStateExceptionHandler.onIllegalStateException(new IllegalStateException("No session"), true);
                    }
                }
            }, callbackId);
        } catch (JSONException je) {
            // Only a JSON parse failure lands here; failures inside the posted runnable are
            // handled there.
            callbackHandler.error(callbackId, ErrorCode.LOAD_MEDIA_FAILED, "bad json object passed for loadRequestJSON");
        }
    }

    /**
     * A start failure is reported only when a request is pending. Resetting to -1 keeps a later
     * session event from answering the same callback again.
     */
    public void notifySessionStartFailed(CastSession session, int i) {
        if (sessionRequestCallbackId != -1) {
            callbackHandler.error(sessionRequestCallbackId, ErrorCode.SESSION_ERROR, "Starting session failed");
            setSessionRequestCallbackId(-1);
        }
    }

    public void notifySessionStarted(CastSession session, String s) {
        if (sessionRequestCallbackId != -1) {
            // On success the page receives the device's friendly name.
            callbackHandler.handle(sessionRequestCallbackId, session.getCastDevice().getFriendlyName());
            setSessionRequestCallbackId(-1);
        }
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
        // On resume, audio is routed back to the cast stream and every cast listener gets the
        // current status. The no-op DoneCallback means nothing waits for them.
        castAudioManager.setAudioStreamToCast();
        AsyncListenerExecutor.executeAll(createAsyncListeners(castListeners), session.getStatus(), DoneCallback.NOOP_DONECALLBACK);
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void removeCastListener(final int listenerId) {
        // Boxing selects List.remove(Object). With a plain int, remove(int) would treat the id as
        // an index; for example, id 3 would delete whatever sits at position 3.
        castListeners.remove(new Integer(listenerId));
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void removeMessageListener(final String namespace, final int listenerId) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (getCurrentSession() == null) {
                    illegalStateExceptionHandler.onIllegalStateException(new IllegalStateException("Session stopped"), true);
                    return;
                }
                final List<Integer> listeners = messageListeners.get(namespace);
                // A namespace that never had a listener has no list, so the call does nothing.
                if (listeners == null) {
                    return;
                }
                // Boxed for the same reason as in removeCastListener: removal is by value, not by
                // index.
                listeners.remove(new Integer(listenerId));
                // Once the last id is gone, the native callback is unregistered. The empty list
                // stays in the map, so a later add registers again.
                if (listeners.isEmpty()) {
                    onNoMoreMessageListenersForNameSpace(namespace);
                }
            }
        });
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void requestSession(final int callbackId) {
        if (Log.isLoggable("Chromecast", Log.DEBUG))
            Log.d("Chromecast", "ChromecastBridge requestSession called with callbackId [" + callbackId + "]");
        // Stored before posting so that the dialog's cancel listener or
        // notifySessionStarted/notifySessionStartFailed can answer it. A second request before
        // either fires overwrites the first id.
        setSessionRequestCallbackId(callbackId);
        postToMain(new Runnable() {
            @Override
            public void run() {
                final CastSession session = getCurrentSession();
                if (session == null) {
                    // The dialog uses the CastContext's merged route selector and is attached to
                    // the last resumed activity.
                    final MediaRouteSelector mediaRouteSelector = castContext.getMergedSelector();
                    final Dialog dialog = MediaRouteDialog.createDialog(mediaRouter, mediaRouteSelector, CurrentActivityHelper.getInstance().getLastResumedActivity());
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            // Reads the field at cancel time rather than the captured callbackId,
                            // so it answers whichever request is pending then.
                            callbackHandler.error(sessionRequestCallbackId, ErrorCode.CANCEL, "No route Selected, chooserDialog cancelled");
                            setSessionRequestCallbackId(-1);
                        }
                    });
                    dialog.show();
                } else {
                    // The local variable shadows the field, hence the qualified access. An already
                    // connected session is handed to Session as started instead of showing the
                    // dialog.
                    SessionBridge.this.session.onSessionStarted(session, session.getSessionId());
                }
            }
        });
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void sendMessage(final String nameSpace, final String message, final int callbackId) {
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                // A message is sent only when a connected session with a media client exists and
                // the Session is alive. Anything else answers with a bare error that has no code
                // or message.
                if (getCurrentSession() != null && getCurrentSession().getRemoteMediaClient() != null && session.isAlive()) {
                    // The send result is mapped to callbackId with a wait limit of 3000.
                    PendingResultHelper.handleResultCallbackWithId(callbackId, getCurrentSession().sendMessage(nameSpace, message), 3000, callbackHandler);
                } else {
                    callbackHandler.error(callbackId);
                }
            }
        }, callbackId);
    }

    /**
     * Receives IllegalStateExceptions raised across the bridge; some calls pass an extra true
     * flag, others only the exception.
     */
    private final Session.IllegalCastStateExceptionHandler illegalStateExceptionHandler;
    public void setMute(final boolean mute) {
        // Updates only the local flag read by isMute; the receiver is not touched.
        isMute = mute;
    }

    @org.xwalk.core.JavascriptInterface
    @android.webkit.JavascriptInterface
    public void setReceiverMuted(final boolean mute, final int callbackId) {

        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                try {
                    // The receiver is muted first. The local flag and the cast listeners are
                    // updated only if that call did not throw. callbackId is answered from the
                    // DoneCallback handed to the executor.
                    session.setMute(mute);
                    setMute(mute);
                    AsyncListenerExecutor.executeAll(createAsyncListeners(castListeners), session.getStatus(), new DoneCallback() {
                        @Override
                        public void handleResult() {
                            callbackHandler.handle(callbackId);
                        }
                    });
                } catch (IllegalStateException e){
                    // A null error code is passed, so the page sees only the exception message.
                    callbackHandler.error(callbackId, null, e.getMessage());
                    illegalStateExceptionHandler.onIllegalStateException(e);
                } catch (IOException e){
                    // An IOException goes to the page alone and is not passed to the illegal-state
                    // handler.
                    callbackHandler.error(callbackId, null, e.getMessage());
                }
            }
        }, callbackId);
    }

    public void setSessionRequestCallbackId(int sessionRequestCallbackId) {
        this.sessionRequestCallbackId = sessionRequestCallbackId;
    }

    private final CastAudioManager castAudioManager;

    private final CastContext castContext;
    /**
     * Copy-on-write because add and remove come straight from JavaScript calls while the main
     * thread iterates.
     */
    private final List<Integer> castListeners = new CopyOnWriteArrayList<>();
    private final JavaScriptCallbackHandler callbackHandler;

    private final Handler handler;

    /**
     * Local mute state; it starts false regardless of the receiver's actual state.
     */
    private boolean isMute = false;
    private final CastBridgeJsListenerHandler jsListenerHandler;
    private final List<Integer> mediaListeners = new CopyOnWriteArrayList<>();
    private final MediaRouter mediaRouter;
    /**
     * Plain HashMap; add and remove of message listeners mutate it inside main-thread runnables.
     */
    private final Map<String, List<Integer>> messageListeners = new HashMap<>();
    /**
     * One shared native callback serves every namespace and looks up the JavaScript ids by the
     * namespace of each incoming message. Messages for namespaces without a list are dropped.
     */
    private final Cast.MessageReceivedCallback nativeMessageListener = new Cast.MessageReceivedCallback() {
        @Override
        public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
            final List<Integer> listeners = messageListeners.get(namespace);
            if (listeners != null) {
                for (final int id : listeners) {
                    jsListenerHandler.call(id, namespace, message);
                }
            }
        }
    };

    private final Session session;

    /**
     * -1 is the "no pending session request" sentinel checked by the notify methods.
     */
    private int sessionRequestCallbackId = -1;
    public SessionBridge(Session session, Context context, JavaScriptCallbackHandler callbackHandler, CastBridgeJsListenerHandler jsListenerHandler, final CastAudioManager castAudioManager, Session.IllegalCastStateExceptionHandler illegalStateExceptionHandler) {
        this.session = session;
        // The application context is used so the shared CastContext and MediaRouter are not tied
        // to one activity.
        this.castContext = CastContext.getSharedInstance(context.getApplicationContext());
        this.callbackHandler = callbackHandler;
        this.jsListenerHandler = jsListenerHandler;
        this.castAudioManager = castAudioManager;
        this.illegalStateExceptionHandler = illegalStateExceptionHandler;
        // Every runnable posted by this bridge, and every load result, runs on this main-looper
        // handler.
        this.handler = new Handler(Looper.getMainLooper());
        this.mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
    }
    private void callMediaListeners() {
        for (final int id : mediaListeners) {
            // Media listeners are called with an empty argument array; they carry no payload, only
            // the fact that media loaded.
            jsListenerHandler.call(id, new String[0]);
        }
    }

    /**
     * Returns null unless there is a connected session with a remote media client. Callers
     * therefore treat null as "no usable session" in every degraded case.
     */
    private CastSession getCurrentSession() {
        if (castContext != null) {
            final SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                final CastSession session = sessionManager.getCurrentCastSession();
                if (session != null && session.isConnected() && session.getRemoteMediaClient() != null) {
                    return session;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * After the error is reported, cast listeners are still refreshed so the page sees the current
     * status following a failed load.
     */
    private void onMediaLoadError(String maybeDetails, int callbackId) {
        if (Log.isLoggable("Chromecast", Log.DEBUG))
            Log.d("Chromecast", "SessionBridge onMediaLoadError");
        callbackHandler.error(callbackId, ErrorCode.LOAD_MEDIA_FAILED, maybeDetails);
        AsyncListenerExecutor.executeAll(createAsyncListeners(castListeners), session.getStatus(), DoneCallback.NOOP_DONECALLBACK);
    }

    private void onMediaLoadSuccessResult(int callbackId) {
        if (Log.isLoggable("Chromecast", Log.DEBUG))
            Log.d("Chromecast", "SessionBridge onMediaLoadSuccessResult: " + callbackId);
        // Order matters for the page: Session state is updated before the callback resolves, so
        // the listeners notified after it observe the loaded state.
        session.onMediaLoaded();
        callbackHandler.handle(callbackId);
        castAudioManager.setAudioStreamToCast();
        callMediaListeners();
        AsyncListenerExecutor.executeAll(createAsyncListeners(castListeners), session.getStatus(), DoneCallback.NOOP_DONECALLBACK);
    }

    private void onMessageListenerAddedForNewNameSpace(String nameSpace) {
        try {
            // getCurrentSession may return null here. The resulting NullPointerException is caught
            // and reported as "Session stopped"; an IOException is wrapped as an
            // IllegalStateException.
            getCurrentSession().setMessageReceivedCallbacks(nameSpace, nativeMessageListener);
        } catch (IOException e) {
            illegalStateExceptionHandler.onIllegalStateException(new IllegalStateException(e.getMessage()), true);
        } catch (IllegalStateException should_not_happen) {
            illegalStateExceptionHandler.onIllegalStateException(should_not_happen, true);
        } catch (NullPointerException e) {
            illegalStateExceptionHandler.onIllegalStateException(new IllegalStateException("Session stopped"), true);
        }
    }

    private void onNoMoreMessageListenersForNameSpace(String namespace) {
        try {
            // Failures while unregistering are deliberately ignored, including a null session.
            getCurrentSession().removeMessageReceivedCallbacks(namespace);
        } catch (IOException | IllegalArgumentException | NullPointerException nope) {
        }
    }

    private void postToMain(final Runnable runnable) {
        // No error handling here; an exception thrown by the runnable propagates on the main
        // thread.
        handler.post(runnable);
    }

    // Runs on the main thread; an IllegalStateException is reported to the given callback and the handler.
    private void postToMainWErrorCB(final Runnable runnable, final int callbackId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only IllegalStateException is caught; any other exception propagates out of
                    // the posted runnable.
                    runnable.run();
                } catch (IllegalStateException illegalStateException) {
                    callbackHandler.error(callbackId);
                    illegalStateExceptionHandler.onIllegalStateException(illegalStateException);
                }
            }
        });
    }
}
