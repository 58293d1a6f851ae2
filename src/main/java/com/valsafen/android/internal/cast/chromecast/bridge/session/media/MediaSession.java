/*
 * Exposes a Cast RemoteMediaClient to the rest of the bridge through a MediaSessionBridge built
 * for the same client. A client callback passes metadata and status updates on to that bridge, and
 * only logs the other events. Pause, resume, destroy and stop are forwarded to the bridge. Destroy
 * and stop first unregister the callback and then tear the bridge down. A killed session takes the
 * stop path. Logging uses the "Chromecast" tag and is gated by Log.isLoggable.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session.media;

import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.CastBridgeJsListenerHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.session.Session;

public class MediaSession {

    private final RemoteMediaClient remoteMediaClient;
    private final MediaSessionBridge mediaSessionBridge;
    /**
     * Only two events reach the bridge; the other four overrides only log at debug level.
     */
    private RemoteMediaClient.Callback remoteMediaListener = new RemoteMediaClient.Callback() {

        @Override
        public void onAdBreakStatusUpdated() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onAdBreakStatusUpdated");
            }
        }

        @Override
        public void onMetadataUpdated() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onMetadataUpdated");
            }
            // A metadata change refreshes the bridge's cached content, tracks, rate and
            // capabilities without notifying JavaScript listeners.
            mediaSessionBridge.updateMediaMetadata();
        }

        @Override
        public void onPreloadStatusUpdated() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onPreloadStatusUpdated");
            }
        }

        @Override
        public void onQueueStatusUpdated() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onQueueStatusUpdated");
            }
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onSendingRemoteMediaRequest");
            }
        }

        @Override
        public void onStatusUpdated() {
            if (Log.isLoggable("Chromecast", Log.DEBUG)) {
                Log.d("Chromecast", "RemoteMediaClient.Callback onStatusUpdated");
            }
            // A status change refreshes state, idle reason, position and metadata, and then
            // notifies every registered JavaScript update listener.
            mediaSessionBridge.onStatusUpdated();
        }
    };

    public MediaSession(RemoteMediaClient remoteMediaClient,
                        JavaScriptCallbackHandler javaScriptCallbackHandler,
                        CastBridgeJsListenerHandler jsListenerHandler,
                        Session.IllegalCastStateExceptionHandler illegalStateExceptionHandler) {
        this.remoteMediaClient = remoteMediaClient;
        // The bridge is assigned before the callback is registered, so any event delivered through
        // remoteMediaListener finds mediaSessionBridge already set.
        mediaSessionBridge = new MediaSessionBridge(this.remoteMediaClient, javaScriptCallbackHandler, jsListenerHandler, illegalStateExceptionHandler);
        this.remoteMediaClient.registerCallback(remoteMediaListener);
    }

    public MediaSessionBridge getMediaSessionBridge() {
        return mediaSessionBridge;
    }

    /**
     * Tears down the bridge and unregisters remoteMediaListener; onMediaSessionStopped
     * unregisters as well.
     */
    public void onDestroy() {
        this.remoteMediaClient.unregisterCallback(remoteMediaListener);
        mediaSessionBridge.onDestroy();
    }

    public void onMediaSessionStopped() {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "onMediaSessionStopped()");
        }
        // The callback is removed before the bridge's teardown, so no later status or metadata
        // event refills a bridge whose listeners have been cleared.
        this.remoteMediaClient.unregisterCallback(remoteMediaListener);
        this.mediaSessionBridge.onDestroy();
    }

    /**
     * The bridge's onPause and onResume have empty bodies, so these forwards have no effect.
     */
    public void onPause() {
        mediaSessionBridge.onPause();
    }

    public void onResume() {
        mediaSessionBridge.onResume();
    }

    public void onSessionKilled() {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "MediaSession onSessionKilled");
        }
        // A killed session is handled exactly like a stopped one, including the final
        // IDLE/INTERRUPTED notification.
        this.onMediaSessionStopped();
    }
}
