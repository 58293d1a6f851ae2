/*
 * Lets script control one ExoPlayer instance and the video surface it draws to. Playback commands
 * and queries go through a media controller, and DRM setup installs a license callback and a
 * session-manager mode on the player. prepareMediaSource resets any current source, attaches the
 * surface to the container and returns a new ExoMediaSource, while reset and unload undo this.
 * Methods called from JavaScript do not run on the UI thread, so every view change is posted to
 * the main looper. In chromeless mode the surface and the web view are swapped by show and hide,
 * and the text track renderer is enabled along with the surface.
 */
package com.valsafen.android.internal.exoplayer.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.TheoChunkSource;
import com.valsafen.android.internal.exoplayer.TheoDataSource;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.drm.MediaDrmCallbackHelper;
import com.valsafen.android.internal.exoplayer.mediaController.ExoMediaController;
import com.valsafen.android.internal.exoplayer.mediaController.ExoMediaControllerWithPlaybackRateZero;
import com.valsafen.android.internal.exoplayer.texttrack.TextTrackListRenderer;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.webview.CustomWebView;

/**
 * Exposes <code>ExoPlayer</code> playback operations to JavaScript. Changes to the views
 * are posted to the main thread.
 *
 */
public class ExoPlayerBridge {

    private final ViewGroup surfaceViewContainer;
    private final SurfaceView surfaceView;
    private final TheoExoPlayer player;
    private final ExoMediaController mediaController;
    private final TheoMediaSource.Factory mediaSourceFactory;
    private final TextTrackListRenderer textTrackRenderer;
    /**
     * When true, show and hide swap the surface with the web view, and loading the surface also
     * enables the text track renderer.
     */
    private final boolean chromeless;

    private final CustomWebView webView;
    /**
     * Bound to the main looper; every view mutation in this class goes through postToMain.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read once from the web view at construction and passed to every DRM callback that is
     * created.
     */
    private String userAgent;
    private ExoMediaSource currentMediaSource;

    /**
     * Hold the last applied offline key and online configuration so repeated calls can be skipped;
     * reset clears only the key.
     */
    private String currentLicenseKey;
    private String currentDrmConfiguration;
    private TextView debugView;


    public ExoPlayerBridge(ViewGroup surfaceViewContainer, TheoExoPlayer player,
            TextTrackListRenderer textTrackRenderer, CustomWebView webView, boolean chromeless) {
        this.surfaceViewContainer = surfaceViewContainer;
        this.player = player;
        this.textTrackRenderer = textTrackRenderer;
        // Every playback command and query below is delegated to this controller.
        this.mediaController = new ExoMediaControllerWithPlaybackRateZero(this.player);
        this.userAgent = webView.getUserAgentString();
        this.webView = webView;
        this.chromeless = chromeless;
        mediaSourceFactory = createMediaSourceFactory();
        // Created once, so its size listener is registered on the player only once and the same
        // surface is reused for every source.
        this.surfaceView = new AspectRatioSurfaceView(this.surfaceViewContainer.getContext(), this.player);
    }

    /**
     * Chains a data source factory into a chunk source factory into a media source factory; every
     * media source from prepareMediaSource is built through this one chain.
     */
    private TheoMediaSource.Factory createMediaSourceFactory() {
        TheoDataSource.Factory theoDataSourceFactory = new TheoDataSource.Factory();
        TheoChunkSource.Factory dashChunkSourceFactory = new TheoChunkSource.Factory(theoDataSourceFactory);
        return new TheoMediaSource.Factory(dashChunkSourceFactory);
    }

    private void loadSurfaceView() {
        final ExoPlayerBridge self = this;
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (chromeless) {
                    textTrackRenderer.enable();
                }
                // Index 0 puts the surface first in drawing order, behind the container's other
                // children.
                self.surfaceViewContainer.addView(surfaceView, 0);
                // Runs only after the view has been added, inside the same posted task.
                player.setVideoSurfaceView(self.surfaceView);
            }
        });
    }

    /**
     * Handler.post returns false if the task could not be queued, and every caller here ignores
     * that result.
     */
    private boolean postToMain(Runnable runnable) {
        return mainHandler.post(runnable);
    }

    private void setMediaDrmCallbackHandler(String drmConfiguration) {
        // The JSON configuration is parsed, turned into a MediaDrmCallback that uses the user
        // agent, and installed in the player's callback holder.
        DRMPreIntegrationConfiguration drmPreIntegrationConfiguration = (DRMPreIntegrationConfiguration) ValsaFenSerializer.fromJson(drmConfiguration,
                DRMPreIntegrationConfiguration.class);
        MediaDrmCallback mediaDrmCallback = MediaDrmCallbackHelper.createMediaDrmCallback(drmPreIntegrationConfiguration, this.userAgent);
        player.getMediaDrmCallbackHolder().setCallbackHandler(mediaDrmCallback);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public long getCurrentTimeInMs() {
        return mediaController.getCurrentTimeInMs();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public long getDuration() {
        return mediaController.getDuration();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public int getHeight() {
        // Dimensions of the container in pixels; they are 0 before the container has been laid
        // out.
        return surfaceViewContainer.getHeight();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public int getVideoHeight() {
        // Reports 0 while the player has no video format, so script gets 0 rather than an error.
        return player.getVideoFormat() != null ? player.getVideoFormat().height : 0;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public int getVideoWidth() {
        return player.getVideoFormat() != null ? player.getVideoFormat().width : 0;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public float getVolume() {
        return mediaController.getVolume();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public int getWidth() {
        return surfaceViewContainer.getWidth();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void hide() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the surface's place in the layout, unlike GONE, so showing it
                // again needs no new layout.
                surfaceView.setVisibility(View.INVISIBLE);
                if (chromeless) {
                    webView.show();
                }
            }
        });
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isEnded() {
        return mediaController.isEnded();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isPlaying() {
        return mediaController.isPlaying();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void pause() {
        mediaController.pause();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void play() {
        mediaController.play();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public ExoMediaSource prepareMediaSource() {
        // Only one media source exists at a time; an existing one is reset first.
        if (currentMediaSource != null) {
            reset();
        }
        // Reset posts the removal of the surface and this posts the add; both go to the same main
        // handler, which runs them in order, so the surface is removed before it is added again.
        loadSurfaceView();
        TheoMediaSource mediaSource = mediaSourceFactory.createTheoMediaSource();
        JavaScriptCallbackHandler exoJSCallbackHandler = player.getExoJSCallbackHandler();
        currentMediaSource = new ExoMediaSource(mediaSource, player, exoJSCallbackHandler);
        return currentMediaSource;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void reset() {
        // Clearing the key lets the same offline license be applied again after a reset, while the
        // online configuration is kept.
        currentLicenseKey = null;
        // Stopping the player and clearing its surface happen on the calling thread; only the view
        // removal and disabling the text renderer are posted.
        player.stop();
        player.clearVideoSurface();
        if (currentMediaSource != null) {
            currentMediaSource.unload();
            currentMediaSource = null;
        }

        final ExoPlayerBridge self = this;
        postToMain(new Runnable() {
            @Override
            public void run() {
                self.surfaceViewContainer.removeView(surfaceView);
                self.textTrackRenderer.disable();
            }
        });
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void seek(long targetTimeInMs) {
        mediaController.seek(targetTimeInMs);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setDrmOffline(String drmConfiguration, String licenseKey) {

        // Avoids re-setting the same license key.
        if (licenseKey.equals(currentLicenseKey)) {
           return;
        }

        // The key is recorded before the callback is built and the mode is set.
        currentLicenseKey = licenseKey;
        setMediaDrmCallbackHandler(drmConfiguration);
        // The license key string is Base64 and decodes to the key-set id given to the session
        // manager in query mode.
        byte[] keySetId = Base64.decode(licenseKey, Base64.DEFAULT);
        player.getDrmSessionManager().setMode(DefaultDrmSessionManager.MODE_QUERY, keySetId);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setDrmOnline(String drmConfiguration) {

        // Avoids re-applying an unchanged DRM configuration.
        if (drmConfiguration != null && drmConfiguration.equals(currentDrmConfiguration)) {
            return;
        }

        // A null configuration never matches the stored one, so it always goes past the check
        // above.
        currentDrmConfiguration = drmConfiguration;
        setMediaDrmCallbackHandler(drmConfiguration);
        // Playback mode with a null key-set id uses no stored offline license, so licenses are
        // requested through the callback installed just before.
        player.getDrmSessionManager().setMode(DefaultDrmSessionManager.MODE_PLAYBACK, null);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setPlaybackRate(float playbackRate) {
        mediaController.setPlaybackRate(playbackRate);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setVolume(float volume) {
        mediaController.setVolume(volume);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void show() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                surfaceView.setVisibility(View.VISIBLE);
                if (chromeless) {
                    webView.hide();
                }
            }
        });
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void startForwardingEvents(int callbackId) {
        // From here on the controller forwards player events to script under this callbackId.
        mediaController.setAllEventListener(callbackId);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void stopForwardingEvents() {
        mediaController.clearAllEventListener();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void unload() {
        // Unloading does the same work as reset.
        reset();
    }
}
