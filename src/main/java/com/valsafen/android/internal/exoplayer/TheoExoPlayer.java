package com.valsafen.android.internal.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.TheoDefaultRenderersFactory;
import com.google.android.exoplayer2.drm.TheoDefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.drm.TheoMediaDrmCallbackHolder;

/**
 * SimpleExoPlayer built through Builder. It keeps the DRM manager, the callback holder and the two
 * JavaScript handlers for later access.
 */
public class TheoExoPlayer extends SimpleExoPlayer {

    public static class Builder {
        private RenderersFactory renderersFactory;
        private LoadControl loadControl;
        private TheoDrmSessionManager drmSessionManager;
        private TheoMediaDrmCallbackHolder mediaDrmCallbackHolder;
        private JavaScriptCallbackHandler exoJSCallbackHandler;
        private JavaScriptCallbackHandler exoJSListenerHandler;
        /**
         * No setter exists, so build always creates a new TheoTrackSelector.
         */
        private TheoTrackSelector trackSelector;
        private Context context;
        /**
         * Consulted only when no DRM session manager is supplied.
         */
        private boolean multiSession = false;

        /**
         * Protected so subclasses can extend the builder. Callers use newExoPlayer.
         */
        protected Builder(Context context) {
            this.context = context;
        }

        /**
         * Instantiate a new builder.
         * @param context Context of your app necessary for building our player.
         */
        public static Builder newExoPlayer(Context context) {
            return new Builder(context);
        }

        /**
         * Set the renderer factory, default: {@link TheoDefaultRenderersFactory}.
         * @param renderersFactory A renderersFactory instance.
         * @return this builder instance.
         */
        public Builder setRenderersFactory(RenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        /**
         * Set the loadControl, default: {@link DefaultLoadControl}.
         * @param loadControl A loadcontroller.
         * @return this builder instance.
         */
        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        /**
         * Set the drm session manager, default: a Widevine {@link TheoDefaultDrmSessionManager}.
         * @param drmSessionManager A drmSessionManager instance.
         * @return this builder instance.
         */
        public Builder setDrmSessionManager(TheoDrmSessionManager drmSessionManager) {
            this.drmSessionManager = drmSessionManager;
            return this;
        }

        /**
         * Set a holder for our media drm callback.
         * Important: This needs to already contain a working mediaDrmCallback in
         * order the drm session manager to work.
         * @param mediaDrmCallbackHolder Holder containing a mediaDrmCallback
         * @return this builder instance.
         */
        public Builder setMediaDrmCallbackHolder(TheoMediaDrmCallbackHolder mediaDrmCallbackHolder) {
            this.mediaDrmCallbackHolder = mediaDrmCallbackHolder;
            return this;
        }

        /**
         * Set the JavaScriptCallbackHandler used as callback handler of the player.
         * @param exoJSCallbackHandler The JavaScriptHandler
         * @return this builder instance.
         */
        public Builder setExoJSCallbackHandler(JavaScriptCallbackHandler exoJSCallbackHandler) {
            this.exoJSCallbackHandler = exoJSCallbackHandler;
            return this;
        }

        /**
         * Set the JavaScriptCallbackHandler used as listener handler of the player.
         * @param exoJSListenerHandler The JavaScriptHandler
         * @return this builder instance.
         */
        public Builder setExoJSListenerHandler(JavaScriptCallbackHandler exoJSListenerHandler) {
            this.exoJSListenerHandler = exoJSListenerHandler;
            return this;
        }

        /**
         * Set the drm session manager to multi session mode.
         * Only used when no drm session manager has been set.
         *
         * @param multiSession Whether to create a multi session drm session manager.
         * @return this builder instance.
         */
        public Builder setMultiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        /**
         * Build the TheoExoPlayer instance
         * @return The new TheoExoPlayerInstance
         */
        public TheoExoPlayer build() {
            // Context is the only required value. Every other component gets a default.
            if(context == null) {
                throw new IllegalArgumentException("Context can not be null!");
            }

            // Created before the default DRM manager because that manager is built around this
            // holder. The holder is then exposed through getMediaDrmCallbackHolder.
            if(mediaDrmCallbackHolder == null) {
                mediaDrmCallbackHolder = new TheoMediaDrmCallbackHolder();
            }

            // Runs before the renderers factory default, which needs the DRM manager.
            // UnsupportedDrmException is rethrown as an unchecked IllegalArgumentException.
            if(drmSessionManager == null) {
                try {
                    drmSessionManager = ((multiSession) ? TheoDefaultDrmSessionManager.newMultiSessionWidevineInstance(mediaDrmCallbackHolder,null, null, null) : TheoDefaultDrmSessionManager.newWidevineInstance(mediaDrmCallbackHolder,null, null, null));
                } catch (UnsupportedDrmException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            // Only this default factory receives the DRM manager. A factory supplied by the caller
            // must carry DRM itself.
            if(renderersFactory == null) {
                renderersFactory = new TheoDefaultRenderersFactory(context, drmSessionManager, 0);
            }

            if(loadControl == null) {
                loadControl = new DefaultLoadControl();
            }

            if(trackSelector == null) {
                trackSelector = new TheoTrackSelector();
            }

            // Both JavaScript handlers may still be null here, since the builder has no default
            // for them.
            return new TheoExoPlayer(renderersFactory, trackSelector, loadControl, drmSessionManager, mediaDrmCallbackHolder, exoJSCallbackHandler, exoJSListenerHandler);
        }

    }

    private final TheoTrackSelector trackSelector;
    private final JavaScriptCallbackHandler exoJSCallbackHandler;
    private final JavaScriptCallbackHandler exoJSListenerHandler;
    private final TheoDrmSessionManager drmSessionManager;
    private final TheoMediaDrmCallbackHolder mediaDrmCallbackHolder;

    private TheoExoPlayer(RenderersFactory renderersFactory, TheoTrackSelector trackSelector, LoadControl loadControl, TheoDrmSessionManager drmSessionManager, TheoMediaDrmCallbackHolder mediaDrmCallbackHolder, JavaScriptCallbackHandler exoJSCallbackHandler, JavaScriptCallbackHandler exoJSListenerHandler) {
        // The DRM manager is not handed to the superclass and reaches playback only through the
        // renderers factory.
        super(renderersFactory, trackSelector, loadControl);
        this.trackSelector = trackSelector;
        this.drmSessionManager = drmSessionManager;
        this.mediaDrmCallbackHolder = mediaDrmCallbackHolder;
        this.exoJSCallbackHandler = exoJSCallbackHandler;
        this.exoJSListenerHandler = exoJSListenerHandler;
    }

    /**
     * Get the set up drmSessionManager
     * @return TheoDrmSessionManager the attached drmSessionManager
     */
    public TheoDrmSessionManager getDrmSessionManager() {
        // Returns the default Widevine manager when none was set on the builder.
        return drmSessionManager;
    }

    /**
     * Get the callback handler passed to the builder
     * @return JavaScriptCallbackHandler the attached callback handler
     */
    public JavaScriptCallbackHandler getExoJSCallbackHandler() {
        return exoJSCallbackHandler;
    }

    /**
     * Get the listener handler passed to the builder
     * @return JavaScriptCallbackHandler the attached listener handler
     */
    public JavaScriptCallbackHandler getExoJSListenerHandler() {
        return exoJSListenerHandler;
    }

    /**
     * Get holder object of MediaDrmCallback object
     * @return TheoMediaDrmCallbackHolder
     */
    public TheoMediaDrmCallbackHolder getMediaDrmCallbackHolder() {
        return mediaDrmCallbackHolder;
    }

    /**
     * Get reference on track selector
     * @return TheoTrackSelector
     */
    public TheoTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
