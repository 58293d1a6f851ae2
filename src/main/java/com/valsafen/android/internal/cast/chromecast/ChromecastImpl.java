/*
 * Connects a JavaScript cast API running in the player's script engine to the Google Cast
 * framework. The constructor builds a bridge, a session and one listener handler over the same
 * JavaScript engine, registers the bridge as a script interface and tells the script the API is
 * available. Commands such as start, stop, join, leave and source are sent as script calls on one
 * fixed object. Cast errors and state changes come back through the player event dispatcher and
 * are cached for the getters. The native cast state listener and both event processors are
 * attached in the constructor, removed in onPause and attached again in onResume only if they were
 * removed.
 */
package com.valsafen.android.internal.cast.chromecast;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.api.cast.chromecast.Chromecast;
import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.chromecast.CastErrorEvent;
import com.valsafen.android.api.event.chromecast.CastStateChangeEvent;
import com.valsafen.android.api.event.chromecast.ChromecastEvent;
import com.valsafen.android.api.event.chromecast.ChromecastEventTypes;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.CastBridgeJsListenerHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.ChromecastBridge;
import com.valsafen.android.internal.cast.chromecast.bridge.session.Session;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.List;

/**
 * {@link ChromecastImpl} is an implementation of {@link Chromecast} using the
 * Google Cast Sender API's. It catches the events from the ValsaFen cast javascript api.
 * It starts the native Google Cast API's, and sets a {@link Session} to have runtime communication
 * with the cast device.
 */
public class ChromecastImpl implements Chromecast, InternalEventDispatcher<ChromecastEvent> {

    /**
     * Also used as the log tag by GlobalChromecastImpl when it reports failed session calls.
     */
    public static final String CHROMECAST_TAG = "Chromecast";
    /**
     * Every forwarded command is built by appending to this script path, and getJsRef returns the
     * same path.
     */
    private static final String CHROMECAST_JS_OBJECT = "player.cast.chromecast";

    private final PlayerEventDispatcher playerEventDispatcher;
    private final JavaScript javaScript;
    /* Google Cast API's */
    private final CastContext castContext;
    private final CastStateListener castStateListener;
    private final ChromecastBridge chromecastBridge;
    private final Session session;
    private final CastBridgeJsListenerHandler jsListenerHandler;

    /**
     * Stays null until the first STATECHANGE event reaches stateChangeProcessor, so getState can
     * return null before that.
     */
    private PlayerCastState lastPlayerCastState;
    /**
     * Stays null until an ERROR event reaches errorProcessor, and it then holds the most recent
     * error only.
     */
    private CastError lastError;
    /**
     * True while the cast state listener and event processors are registered, so onResume does not
     * register them a second time.
     */
    private boolean areListenersAdded = false;
    /* EventProcessors */
    private final EventProcessor<CastErrorEvent> errorProcessor;
    private final EventProcessor<CastStateChangeEvent> stateChangeProcessor;

    public ChromecastImpl(Context context, JavaScript javaScript, PlayerEventDispatcher playerEventDispatcher) {
        this.javaScript = javaScript;
        // One handler instance is shared by the bridge, the session and
        // notifyNativeReceiverActionListeners, so listener ids stored through the bridge are
        // called through the same handler.
        this.jsListenerHandler = new CastBridgeJsListenerHandler(javaScript);

        this.chromecastBridge = new ChromecastBridge(this, jsListenerHandler);
        final JavaScriptCallbackHandler chromecastCallbackHandler = new JavaScriptCallbackHandler(javaScript, "chromecastCallbackHandler");
        session = new Session(context, javaScript, chromecastCallbackHandler, jsListenerHandler);

        this.playerEventDispatcher = playerEventDispatcher;

        // Any exception from getSharedInstance is replaced by a ChromecastException without the
        // original as its cause, so construction fails instead of leaving castContext unset.
        try {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
        } catch (Exception e) {
            throw new ChromecastException("Could not get the Shared CastContext Instance");
        }
        if (castContext == null) {
            throw new ChromecastException("Unable to get session manager");
        }

        // On every native cast state change, the bridge's receiver listener is notified first, and
        // then pending receiver action listeners are called.
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(final int castState) {
                chromecastBridge.notifyReceiverListener();
                notifyNativeReceiverActionListeners();
            }
        };

        // Add javascript interface to javaScript engine
        this.javaScript.addJavaScriptInterface(chromecastBridge, "chromecastBridge");
        // The interface is added just before this call, so the name chromecastBridge is already
        // bound when the script handles the availability notice.
        this.javaScript.execute("chromecastNotifyApiAvailable()");

        errorProcessor = new EventProcessor<CastErrorEvent>() {
            @Override
            public void handle(CastErrorEvent event, ExceptionPrintingJSONObject eventJson) {
                lastError = event.getError();
            }
        };

        stateChangeProcessor = new EventProcessor<CastStateChangeEvent>() {
            @Override
            public void handle(CastStateChangeEvent event, ExceptionPrintingJSONObject eventJson) {
                lastPlayerCastState = event.getState();
            }
        };

        // Registration happens last, after both processors exist, because attachEventProcessors
        // passes those final fields to the dispatcher.
        castContext.addCastStateListener(castStateListener);
        attachEventProcessors();
        areListenersAdded = true;
    }

    /**
     * Called from the constructor and from onResume. onPause removes the same two processors for
     * the same event types.
     */
    private void attachEventProcessors() {
        playerEventDispatcher.addEventProcessor(this, ChromecastEventTypes.ERROR, errorProcessor);
        playerEventDispatcher.addEventProcessor(this, ChromecastEventTypes.STATECHANGE, stateChangeProcessor);
    }

    /**
     * Calls the receiver action listeners registered on the {@link ChromecastBridge} with the
     * receiver application id, while a session request callback is pending.
     */
    private void notifyNativeReceiverActionListeners() {
        // The list holds listener ids kept by the bridge, and each id is passed to
        // jsListenerHandler.call.
        final List<Integer> actionFromApp = this.chromecastBridge.getReceiverActionListeners();

        for (int i = 0; i < actionFromApp.size(); i++) {
            // The pending-request check is repeated for each id. With callback id -1 nothing is
            // called, and with ids [3, 7] and a pending request both get the receiver application
            // id.
            if (session.getSessionRequestCallbackId() != -1) {

                // The id is read from the CastContext options at call time, so it matches whatever
                // options the shared context was built with.
                final String receiverApplicationId = castContext.getCastOptions().getReceiverApplicationId();
                // If one listener call throws IndexOutOfBoundsException, that call is skipped
                // and the loop moves on to the remaining ids.
                try {
                    jsListenerHandler.call(actionFromApp.get(i), receiverApplicationId);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }

    @Override
    public <T extends ChromecastEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public CastError getError() {
        return this.lastError;
    }

    @Override
    public String getJsRef() {
        return CHROMECAST_JS_OBJECT;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public String getReceiverName() {
        // When the session has no cast device, the method returns null instead of a friendly name.
        final CastDevice castDevice = session.getCastDevice();
        if (castDevice == null) {
            return null;
        }
        return castDevice.getFriendlyName();
    }

    @Override
    public PlayerCastState getState() {
        return this.lastPlayerCastState;
    }

    public boolean hasDeviceAvailable() {
        // Any cast state other than NO_DEVICES_AVAILABLE counts, including states where a device
        // is already connecting or connected.
        return (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE);
    }

    @Override
    public boolean isCasting() {
        return session.isCasting();
    }

    @Override
    public void join() {
        javaScript.execute(CHROMECAST_JS_OBJECT + ".join()");
    }

    @Override
    public void leave() {
        javaScript.execute(CHROMECAST_JS_OBJECT + ".leave()");
    }

    @Override
    public <T extends ChromecastEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public void setSource(SourceDescription source) {
        // A null source becomes "player.cast.chromecast.source = undefined". Any other source is
        // serialized to a JSON literal and assigned directly.
        String sourceJS = (source == null ? "undefined" : ValsaFenSerializer.toJson(source));
        javaScript.execute(CHROMECAST_JS_OBJECT + ".source = " + sourceJS);
    }

    @Override
    public void start() {
        javaScript.execute(CHROMECAST_JS_OBJECT + ".start()");
    }

    @Override
    public void stop() {
        javaScript.execute(CHROMECAST_JS_OBJECT + ".stop()");
    }

    public void onDestroy() {
        // Only the native listener is removed here, and then the bridge and the session each get
        // their own teardown.
        castContext.removeCastStateListener(castStateListener);
        chromecastBridge.onDestroy();
        session.onDestroy();
    }

    /**
     * Undoes the constructor's registrations and clears the flag, so the next onResume adds them
     * back before resuming the bridge and the session.
     */
    public void onPause() {
        // Remove the cast state listener and the event processors
        castContext.removeCastStateListener(castStateListener);
        playerEventDispatcher.removeEventProcessor(this, ChromecastEventTypes.ERROR, errorProcessor);
        playerEventDispatcher.removeEventProcessor(this, ChromecastEventTypes.STATECHANGE, stateChangeProcessor);

        areListenersAdded = false;
        chromecastBridge.onPause();
        session.onPause();
    }

    public void onResume() {
        // Right after construction the flag is already true, so a resume with no pause before it
        // only forwards to the bridge and the session.
        if (!areListenersAdded) {
            castContext.addCastStateListener(castStateListener);
            attachEventProcessors();
            areListenersAdded = true;
        }

        chromecastBridge.onResume();
        session.onResume();
    }
}
