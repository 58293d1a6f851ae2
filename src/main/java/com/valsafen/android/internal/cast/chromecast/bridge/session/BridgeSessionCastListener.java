/*
 * Relays Cast.Listener device events to the bridge Session, holding no state besides that Session.
 * Each handled event logs under the "Chromecast" tag when debug logging is on. It then refreshes
 * the session's internal status and only afterwards calls the page's cast listeners.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session;

import android.util.Log;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;

@SuppressWarnings("deprecation")
class BridgeSessionCastListener extends Cast.Listener {
    private final Session session;

    BridgeSessionCastListener(Session session) {
        this.session = session;
    }

    @Override public void onActiveInputStateChanged(int activeInputState) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onActiveInputStateChanged, activeInputState [" + activeInputState + "]");
        }
        // In every handler the refresh comes before the notification; swapping them would let
        // script listeners be called before updateInternalStatus has run.
        session.updateInternalStatus();
        session.callJsCastListeners();
    }

    @Override public void onApplicationDisconnected(int statusCode) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onApplicationDisconnected, statusCode [" + statusCode + "]");
        }
        session.updateInternalStatus();
        session.callJsCastListeners();
    }

    @Override public void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onApplicationMetadataChanged, applicationMetadata [" + applicationMetadata + "]");
        }
        session.updateInternalStatus();
        session.callJsCastListeners();
    }

    @Override public void onApplicationStatusChanged() {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onApplicationStatusChanged");
        }
        session.updateInternalStatus();
        session.callJsCastListeners();
    }

    @Override public void onStandbyStateChanged(int standbyState) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onStandbyStateChanged, standbyState [" + standbyState + "]");
        }
        session.updateInternalStatus();
        session.callJsCastListeners();
    }

    @Override public void onVolumeChanged() {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "BridgeSessionCastListener onVolumeChanged");
        }
        // Volume change is the only event that calls updateVolume first, so the status refresh and
        // the script notification that follow run after it.
        session.updateVolume();
        session.updateInternalStatus();
        session.callJsCastListeners();
    }
}
