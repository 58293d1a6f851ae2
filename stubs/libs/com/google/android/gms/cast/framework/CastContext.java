// Stand-in for the Cast SDK's CastContext: the app-wide cast state, options and session manager; with no receiver reachable here the state stays NO_DEVICES_AVAILABLE.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.media.MediaRouteSelector;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CastContext {

    private static CastContext sharedInstance;

    private final Context context;
    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();
    private final MediaRouteSelector mergedSelector;
    private final Set<CastStateListener> castStateListeners = new CopyOnWriteArraySet<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
        this.mergedSelector = new MediaRouteSelector.Builder()
                .addControlCategory("com.google.android.gms.cast.CATEGORY_CAST/" + castOptions.getReceiverApplicationId())
                .build();
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            // Options are always the default media receiver here, while the Cast SDK reads them
            // from the app's manifest OptionsProvider.
            sharedInstance = new CastContext(context.getApplicationContext(),
                    new CastOptions(CastOptions.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID));
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }

    /**
     * Never leaves NO_DEVICES_AVAILABLE here, and no listener is ever told, since nothing in this
     * stub changes castState.
     */
    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
