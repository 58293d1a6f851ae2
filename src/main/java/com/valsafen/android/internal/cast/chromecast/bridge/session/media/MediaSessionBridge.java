/*
 * Exposes a Cast RemoteMediaClient to a web page through methods annotated for both the Android
 * WebView and the xwalk JavaScript interfaces. Data flows one way. A 200 ms progress listener and
 * the status and metadata events routed from MediaSession write cached fields, and the JavaScript
 * getters read those caches synchronously, turning milliseconds into seconds and JSON objects into
 * strings. Commands are posted to the main looper, and their PendingResult is passed to
 * PendingResultHelper under the page's callback id. Update listeners, keyed by callback id, fire
 * on each status update, on getStatus, and a last time on destroy.
 */
package com.valsafen.android.internal.cast.chromecast.bridge.session.media;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.gson.JsonSyntaxException;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.cast.chromecast.MediaInfoHelper;
import com.valsafen.android.internal.cast.chromecast.bridge.CastBridgeJsListenerHandler;
import com.valsafen.android.internal.cast.chromecast.bridge.pendingresult.PendingResultHelper;
import com.valsafen.android.internal.cast.chromecast.bridge.session.Session;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.AsyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * JavaScript interface that bridges the RemoteMediaClient with the web context
 */
public class MediaSessionBridge {
    private final RemoteMediaClient remoteMediaClient;
    private final JavaScriptCallbackHandler callbackHandler;
    private final CastBridgeJsListenerHandler jsListenerHandler;
    private final Session.IllegalCastStateExceptionHandler illegalStateExceptionHandler;
    /**
     * Keyed by the JS callback id. Adding the same id again replaces the listener. Guarded by
     * synchronizing on the map itself, like capabilities.
     */
    private final Map<Integer, AsyncListener> updateListeners = new ArrayMap<>();
    /**
     * Names of supported media commands. The list is rebuilt at construction and on every metadata
     * refresh, and is read and written only under its own lock.
     */
    private final List<String> capabilities = new ArrayList<>();
    /**
     * Bound to the main looper; every remote command runs through it.
     */
    private final Handler handler;

    private String contentId;
    private String contentType;
    private JSONObject customData;
    private JSONObject sourceDescription;
    /**
     * buffers and tracks keep the last value a media status supplied, so a status that omits them
     * leaves the previous value in place.
     */
    private JSONObject buffers;
    private JSONObject tracks;

    /**
     * Both values are in milliseconds; the setters store only non-negative values, so a negative
     * reading keeps the last one.
     */
    private long progress = 0;
    private long duration = 0;
    private double playbackRate = 1.0;
    /**
     * Starts as an empty array, so getActiveTrackIds serializes an array before any metadata
     * update arrives.
     */
    private long[] activeTrackIds = new long[0];
    /**
     * The state stays UNKNOWN with no idle reason until the first status update or onDestroy.
     */
    private MediaPlayerState mediaPlayerState = MediaPlayerState.UNKNOWN;
    private IdleReason idleReason = null;

    private RemoteMediaClient.ProgressListener progressListener = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(long progressMs, long totalDurationMs) {
            // Called every 200 ms while registered; it is removed in onDestroy.
            MediaSessionBridge.this.setProgressMs(progressMs);
            MediaSessionBridge.this.setDurationMs(totalDurationMs);
        }
    };

    MediaSessionBridge(RemoteMediaClient remoteMediaClient,
                       JavaScriptCallbackHandler callbackHandler,
                       CastBridgeJsListenerHandler jsListenerHandler,
                       Session.IllegalCastStateExceptionHandler illegalStateExceptionHandler) {
        this.remoteMediaClient = remoteMediaClient;
        this.callbackHandler = callbackHandler;
        this.jsListenerHandler = jsListenerHandler;
        this.illegalStateExceptionHandler = illegalStateExceptionHandler;
        this.handler = new Handler(Looper.getMainLooper());

        // pre-init, could be lost later on
        if (this.remoteMediaClient.getCurrentItem() != null) {
            // contentId, contentType and customData are set here and refreshed by later metadata
            // updates.
            this.contentId = this.remoteMediaClient.getCurrentItem().getMedia().getContentId();
            this.contentType = this.remoteMediaClient.getCurrentItem().getMedia().getContentType();
            this.customData = this.remoteMediaClient.getCurrentItem().getCustomData();
            // optJSONObject yields null when the key is absent or not an object, so
            // sourceDescription stays null in that case.
            this.sourceDescription = (this.customData != null) ? this.customData.optJSONObject("sourceDescription") : null;
            setDurationMs(this.remoteMediaClient.getCurrentItem().getMedia().getStreamDuration());
        }

        this.remoteMediaClient.addProgressListener(progressListener, 200);
        this.updateInternalCapabilities();
    }

    /**
     * put replaces any earlier listener under the same id, so each id has one listener.
     */
    private <T> void addUpdateListener(Integer id, AsyncListener<T> listener) {
        synchronized (updateListeners) {
            updateListeners.put(id, listener);
        }
    }

    private void notifyUpdateListeners() {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "MediaSessionBridge notifyUpdateListeners updateListeners.size() [" + updateListeners.size() + "]");
        }

        List<AsyncListener> listeners;
        synchronized (updateListeners) {
            // The snapshot is taken under the lock, so listeners run without holding it and may
            // add or remove entries while they run.
            listeners = new ArrayList<>(updateListeners.values());
        }
        for (AsyncListener listener : listeners) {
            // Every listener gets true with a no-op done callback, so their completion is not
            // awaited.
            listener.listen(true, DoneCallback.NOOP_DONECALLBACK);
        }
    }

    // Must execute code using the remote client from the main thread
    private void postToMainWErrorCB(final Runnable runnable, final int cb) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (IllegalStateException e) {
                    callbackHandler.error(cb);
                    MediaSessionBridge.this.illegalStateExceptionHandler.onIllegalStateException(e);
                }
            }
        });
    }

    private void setDurationMs(long duration) {
        if (duration >= 0) {
            this.duration = duration;
        }
    }

    private void setIdleReason(int idleReason) {
        setIdleReason(IdleReason.fromInt(idleReason));
    }

    private void setIdleReason(IdleReason idleReason) {
        this.idleReason = idleReason;
    }

    private void setMediaSessionState(MediaPlayerState mediaPlayerState) {
        this.mediaPlayerState = mediaPlayerState;
    }

    private void setMediaState(int mediaState) {
        this.setMediaSessionState(MediaPlayerState.fromInt(mediaState));
    }

    private void setProgressMs(long progressMs) {
        if (progressMs >= 0) {
            this.progress = progressMs;
        }
    }

    private void setStdResultCallback(int cb, PendingResult<RemoteMediaClient.MediaChannelResult> call) {
        // Every command method uses this overload, so all of them share the 3000 timeout.
        this.setStdResultCallback(cb, call, 3000);
    }

    private void setStdResultCallback(final int cb, final PendingResult<RemoteMediaClient.MediaChannelResult> call, long timeout) {
        // Reporting success or failure for cb is left to PendingResultHelper together with
        // callbackHandler.
        PendingResultHelper.handleResultCallbackWithId(
                cb,
                call,
                timeout,
                callbackHandler
        );
    }

    private void updateInternalCapabilities() {
        synchronized (this.capabilities) {
            // Clearing first means a missing media status leaves an empty list rather than stale
            // commands. For example, a status supporting only pause and seek yields
            // ["PAUSE","SEEK"]; entries always keep the order PAUSE, SEEK, STREAM_VOLUME,
            // STREAM_MUTE.
            this.capabilities.clear();
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus == null) {
                return; // nothing to configure, nothing playing, nothing remote,
            }

            if (mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_PAUSE)) {
                this.capabilities.add("PAUSE");
            }

            if (mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_SEEK)) {
                this.capabilities.add("SEEK");
            }

            if (mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_SET_VOLUME)) {
                this.capabilities.add("STREAM_VOLUME");
            }

            if (mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_TOGGLE_MUTE)) {
                this.capabilities.add("STREAM_MUTE");
            }
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void addUpdateListener(int cb) {
        this.addUpdateListener(cb,
                new AsyncListener<Boolean>() {
                    @Override
                    public void listen(Boolean consumed, DoneCallback callback) {
                        // Each notification passes its consumed flag and done callback to
                        // jsListenerHandler under the same cb id that registered it.
                        jsListenerHandler.handleWithCallback(cb, callback, consumed);
                    }
                }
        );
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getActiveTrackIds() {
        return ValsaFenSerializer.toJson(this.activeTrackIds);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getBuffers() {
        // Returns null until a media status with a "buffers" object has been seen.
        return (this.buffers != null) ? this.buffers.toString() : null;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getContentId() {
        return this.contentId;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getContentType() {
        return contentType;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getCustomData() {
        return (this.customData != null) ? this.customData.toString() : null;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public double getDuration() {
        // Converts cached milliseconds to seconds, for example 90500 becomes 90.5.
        return ((double) this.duration) / 1000;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public double getEstimatedTime() {
        // Returns the last cached position from the progress listener or status update; it is not
        // extrapolated from elapsed time.
        return ((double) this.progress) / 1000;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getIdleReason() {
        String idleReason = (this.idleReason == null) ? null : this.idleReason.name();
        // A reason is reported only while the state is IDLE. For example, after onDestroy this
        // gives "INTERRUPTED", while a PLAYING state gives null even if a reason is cached.
        return (mediaPlayerState == MediaPlayerState.IDLE) ? idleReason : null;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getMediaPlayerState() {
        return this.mediaPlayerState.name();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public double getPlaybackRate() {
        return this.playbackRate;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getSourceDescription() {
        return (this.sourceDescription != null) ? this.sourceDescription.toString() : null;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void getStatus(final int cb) {
        // Queries nothing remote: listeners are re-fired with the cached state, and then cb is
        // completed.
        notifyUpdateListeners();
        callbackHandler.handle(cb);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getSupportedMediaCommands() {
        // synchronized to avoid javascript being called while updating
        synchronized (this.capabilities) {
            return ValsaFenSerializer.toJson(this.capabilities);
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String getTracks() {
        return (this.tracks != null) ? this.tracks.toString() : null;
    }

    public void onDestroy() {
        this.remoteMediaClient.removeProgressListener(this.progressListener);
        // Listeners are notified of IDLE with INTERRUPTED before being cleared, so the page sees a
        // final interrupted state; later notifications reach no one.
        this.setMediaSessionState(MediaPlayerState.IDLE);
        this.setIdleReason(IdleReason.INTERRUPTED);
        this.notifyUpdateListeners();
        synchronized (updateListeners) {
            updateListeners.clear();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    void onStatusUpdated() {
        // The state, idle reason and position are set before updateMediaMetadata and the
        // notification, so listeners read fresh values. The position is kept unchanged when there
        // is no media status.
        int idleReason = remoteMediaClient.getIdleReason();
        setIdleReason(idleReason);
        setMediaState(remoteMediaClient.getPlayerState());
        if (remoteMediaClient.getMediaStatus() != null) {
            setProgressMs(remoteMediaClient.getMediaStatus().getStreamPosition());
        }
        updateMediaMetadata();
        notifyUpdateListeners();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void pause(final int cb) {
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                // remoteMediaClient.pause() is invoked on the main thread inside the posted
                // runnable, so an IllegalStateException it throws fails cb.
                setStdResultCallback(cb, remoteMediaClient.pause());
            }
        }, cb);
    }


    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void play(final int cb) {
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                setStdResultCallback(cb, remoteMediaClient.play());
            }
        }, cb);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void removeUpdateListener(int cb) {
        synchronized (updateListeners) {
            // Removing an id that was never added changes nothing.
            updateListeners.remove(cb);
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void seek(final double seconds, final int cb) {
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                // Seconds are scaled to milliseconds before the cast to long, so fractional
                // seconds are kept. For example 12.7 seeks to 12700.
                setStdResultCallback(cb, remoteMediaClient.seek((long) (seconds * 1000)));
            }
        }, cb);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setActiveTrackIds(final String arrJson, final int cb) {
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                try {
                    // Malformed JSON fails cb without sending any command to the receiver.
                    long[] decoded = ValsaFenSerializer.fromJson(arrJson, long[].class);
                    setStdResultCallback(cb, remoteMediaClient.setActiveMediaTracks(decoded));
                } catch (JsonSyntaxException e) {
                    callbackHandler.error(cb);
                }
            }
        }, cb);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void stop(final int cb) {
        if (Log.isLoggable("Chromecast", Log.DEBUG)) {
            Log.d("Chromecast", "MediaSessionBridge stop() cb [" + cb + "]");
        }
        postToMainWErrorCB(new Runnable() {
            @Override
            public void run() {
                setStdResultCallback(cb, remoteMediaClient.stop());
            }
        }, cb);
    }

    /**
     * Refreshes the content id and type, the current item's custom data, and the cached tracks,
     * buffers, source description, active tracks, rate and capabilities from the current media
     * status.
     */
    void updateMediaMetadata() {
        // Returns early without a media status or its MediaInfo, keeping every cached value as it
        // was.
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();

        // We have a non-existent session
        if (mediaStatus == null || mediaStatus.getMediaInfo() == null) {
            return;
        }

        this.contentId = mediaStatus.getMediaInfo().getContentId();
        this.contentType = mediaStatus.getMediaInfo().getContentType();
        // customData keeps its previous value when there is no current item.
        if (remoteMediaClient.getCurrentItem() != null) {
            this.customData = remoteMediaClient.getCurrentItem().getCustomData();
        }

        JSONObject mediaCustomData = mediaStatus.getCustomData();
        JSONObject mediaTracks;
        // Tracks come from MediaInfo only when the status has no custom data; buffers and
        // sourceDescription are updated only from custom data.
        if (mediaCustomData == null) {
            // No custom data: build the tracks from the media info
            mediaTracks = MediaInfoHelper.createJsonTracks(mediaStatus.getMediaInfo().getMediaTracks());
        } else {
            // Get tracks from remote player
            mediaTracks = mediaCustomData.optJSONObject("tracks");
            // Get buffers information from remote player
            JSONObject mediaBuffers = mediaCustomData.optJSONObject("buffers");
            if (mediaBuffers != null) {
                this.buffers = mediaBuffers;
            }
            // Get source description from remote player
            JSONObject source = mediaCustomData.optJSONObject("sourceDescription");
            if (source != null) {
                this.sourceDescription = source;
            }
        }

        // A null result, such as custom data without "tracks", keeps the previously cached tracks.
        if (mediaTracks != null) {
            this.tracks = mediaTracks;
        }

        // Unlike tracks, the active track ids and the playback rate are overwritten on every
        // refresh.
        this.activeTrackIds = mediaStatus.getActiveTrackIds();
        this.playbackRate = mediaStatus.getPlaybackRate();

        // Capabilities are rebuilt from a fresh media status read on every metadata refresh.
        this.updateInternalCapabilities();
    }
}
