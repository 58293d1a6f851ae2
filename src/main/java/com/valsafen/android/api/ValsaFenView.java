/*
 * Builds a player view. The constructor resolves the config, creates a web view with its
 * JavaScript bridge, and connects a message bus that turns the page's "event" messages into player
 * events. It then puts the web view in a container, builds the native player, the PlayerImpl and
 * the source preprocessors, and finally loads the HTML page unless the view is headless. The
 * single JavaScript object is shared by the event dispatcher, the player, the bridges and yospace.
 * onResume, onPause and onDestroy forward to the web view and the players, and do nothing once
 * onDestroy has run.
 */
package com.valsafen.android.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.api.fullscreen.FullScreenManager;
import com.valsafen.android.api.message.MessageListener;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.PlayerConfiguration;
import com.valsafen.android.internal.ValsaFenViewHolder;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.event.DefaultPlayerEventDispatcher;
import com.valsafen.android.internal.exoplayer.OnlineSegmentStorage;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.bridge.ExoPlayerBridge;
import com.valsafen.android.internal.exoplayer.texttrack.TextTrackListRenderer;
import com.valsafen.android.internal.fullscreen.FullScreenManagerImpl;
import com.valsafen.android.internal.message.JavaScriptMessageBus;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.source.SpotXDataEnricher;
import com.valsafen.android.internal.util.HtmlTemplateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.ValsaFenConfigHelper;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;
import com.valsafen.android.internal.webview.CustomWebView;
import com.valsafen.android.internal.webview.WebViewHelper;
import com.valsafen.android.internal.yospace.YospaceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The player view. It hosts the player page in a web view with the native video output below it,
 * and gives the player, full screen and cache of this player.
 */
public class ValsaFenView extends FrameLayout {

    /**
     * Base URL of the loaded page, also passed to the player configuration, so relative script and
     * style paths resolve inside the app's valsafen asset folder.
     */
    private static final String PAGE_URL = "file:///android_asset/valsafen/";
    /**
     * Bus message type for which the constructor registers the listener that forwards page events.
     */
    private static final String EVENT_MESSAGE_TYPE = "event";

    /**
     * State of the view that subclasses may set up, such as the cache.
     */
    public static class StateWrapper {
        /**
         * Nothing in this class assigns it, so getCache() returns null unless a subclass sets it
         * through getStateWrapper().
         */
        public Cache cache;
    }

    private final StateWrapper stateWrapper = new StateWrapper();
    private final ValsaFenConfig config;
    private final ValsaFenViewHolder holder;
    private final FullScreenManagerImpl fullScreenManager;
    private final CustomWebView webView;
    private final JavaScript javaScript;
    private final DefaultPlayerEventDispatcher playerEventDispatcher;
    private final JavaScriptMessageBus messageBus;
    private final TheoExoPlayer exoPlayer;
    private final PlayerImpl player;
    private final YospaceImpl yospace;
    /**
     * Set once, by onDestroy. Each lifecycle method checks it, so a second onDestroy, or an
     * onResume after destruction, does nothing.
     */
    private boolean destroyed;

    public ValsaFenView(Context context) {
        this(context, null, null, false);
    }

    public ValsaFenView(Context context, AttributeSet attrs) {
        this(context, attrs, null, false);
    }

    public ValsaFenView(Context context, ValsaFenConfig config) {
        this(context, null, config, false);
    }

    /**
     * @param headless true for a player without a page of its own (e.g. one that only caches).
     */
    protected ValsaFenView(Context context, AttributeSet attrs, ValsaFenConfig config, boolean headless) {
        super(context, attrs);
        // The resolved config is used from here on rather than the parameter, which the shorter
        // constructors pass as null.
        this.config = ValsaFenConfigHelper.getConfig(config, attrs);
        this.holder = new ValsaFenViewHolder(this);
        try {
            this.fullScreenManager = holder.getFullScreenManager();
        } catch (InternalValsaFenDestroyedException e) {
            // The checked exception is rethrown unchecked, so construction fails instead of
            // leaving the final field unset.
            throw new IllegalStateException(e);
        }
        // The headless flag also goes to the web view factory, along with the interceptor for
        // segment requests.
        this.webView = WebViewHelper.createView(context, fullScreenManager, OnlineSegmentStorage.webInterceptor,
                headless, false);
        this.javaScript = new JavaScript(webView);
        fullScreenManager.setWebView(webView);
        fullScreenManager.setJavaScript(javaScript);
        // Page scripts reach each added interface by the name given here.
        javaScript.addJavaScriptInterface(webView.getWebViewHelper(), "valsafenWebViewHelper");

        this.playerEventDispatcher = new DefaultPlayerEventDispatcher(javaScript);
        this.messageBus = new JavaScriptMessageBus();
        javaScript.addJavaScriptInterface(messageBus, "valsafenMessageBus");
        // Only messages of the "event" type reach this listener.
        messageBus.addMessageListener(EVENT_MESSAGE_TYPE, new MessageListener() {
            @Override
            public void handleMessage(String message) {
                // An event from the page: {"jsRef": ..., "type": ..., "event": {...}}.
                ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(message);
                // The payload is turned back into a string for the dispatcher, which also gets the
                // jsRef and type fields read here.
                playerEventDispatcher.handleEvent(json.getString("jsRef"), json.getString("type"),
                        json.getJSONObject("event").toString());
            }
        });

        // The web view's container also holds the video surface, below the page.
        FrameLayout webViewContainer = new FrameLayout(context);
        try {
            webViewContainer.addView(webView.getAsView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (InternalValsaFenDestroyedException e) {
            // Wrapped for the same reason as the full screen manager's lookup above.
            throw new IllegalStateException(e);
        }
        addView(webViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The two callback handlers name page objects, so the native player can call back into
        // page scripts through them.
        this.exoPlayer = TheoExoPlayer.Builder.newExoPlayer(context)
                .setMultiSession(this.config.isMultiSession())
                .setExoJSCallbackHandler(new JavaScriptCallbackHandler(javaScript, "valsafenExoCallbackHandler"))
                .setExoJSListenerHandler(new JavaScriptCallbackHandler(javaScript, "valsafenExoListenerHandler"))
                .build();
        // The player shares the page bridge and the dispatcher, so page events and player calls go
        // through the same web view.
        this.player = new PlayerImpl(javaScript, playerEventDispatcher, exoPlayer);
        TextTrackListRenderer textTrackRenderer = new TextTrackListRenderer(player, webViewContainer);
        // The text track renderer and the bridge both draw into webViewContainer. The chromeless
        // flag goes to the bridge.
        ExoPlayerBridge exoPlayerBridge = new ExoPlayerBridge(webViewContainer, exoPlayer, textTrackRenderer, webView,
                this.config.isChromeless());
        // The bridge is exposed to the page and also handed to the player, so both sides share one
        // native player.
        javaScript.addJavaScriptInterface(exoPlayerBridge, "valsafenExoPlayerBridge");
        player.setExoPlayerBridge(exoPlayerBridge);

        // Kept in a field so that onDestroy can end its session. The SpotX enricher is added
        // before it.
        this.yospace = new YospaceImpl(player, javaScript);
        player.addSourceChangePreProcessor(new SpotXDataEnricher(javaScript));
        player.addSourceChangePreProcessor(yospace);

        // A headless view builds every part but loads no page.
        if (!headless) {
            loadPage();
        }
    }

    /**
     * Loads the player page: the app's scripts and styles, and the player configuration.
     */
    private void loadPage() {
        List<String> scripts = new ArrayList<>();
        // Order of the scripts: the pre path first, then the jsPaths. For example, pre "p.js" with
        // ["a.js","b.js"] gives p.js, a.js, b.js.
        if (config.getJsPathsPre() != null) {
            scripts.add(config.getJsPathsPre());
        }
        scripts.addAll(config.getJsPaths());
        PlayerConfiguration playerConfiguration = ValsaFenConfigHelper.createPlayerConfiguration(config, PAGE_URL);
        // The configuration script sits after the styles and before the app scripts, so every
        // script loaded afterwards can read the global valsafenPlayerConfiguration.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">\n"
                + HtmlTemplateUtil.styles(config.getCssPaths())
                + "<script>var valsafenPlayerConfiguration = " + ValsaFenSerializer.toJson(playerConfiguration)
                + ";</script>\n"
                + HtmlTemplateUtil.scripts(scripts)
                + "</head><body></body></html>";
        // The base URL makes relative paths in the page resolve against PAGE_URL. A null history
        // URL is passed.
        webView.loadDataWithBaseURL(PAGE_URL, page, "text/html", "utf-8", null);
    }

    public Player getPlayer() {
        return player;
    }

    public FullScreenManager getFullScreenManager() {
        return fullScreenManager;
    }

    public Cache getCache() {
        return stateWrapper.cache;
    }

    protected StateWrapper getStateWrapper() {
        return stateWrapper;
    }

    protected JavaScript getJavaScript() {
        return javaScript;
    }

    public ValsaFenConfig getConfig() {
        return config;
    }

    /**
     * To be called from the activity's onResume.
     */
    public void onResume() {
        if (destroyed) {
            return;
        }
        webView.onResume();
        // The full screen manager is told about the resume after the web view has resumed.
        fullScreenManager.onTPVActivityResume();
    }

    /**
     * To be called from the activity's onPause.
     */
    public void onPause() {
        if (destroyed) {
            return;
        }
        webView.onPause();
    }

    /**
     * To be called from the activity's onDestroy; the view cannot be used afterwards.
     */
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        // The flag is set before teardown, so any call made during it returns at once.
        destroyed = true;
        yospace.destroySession();
        player.destroy();
        holder.destroy();
        // The web view is destroyed last, after yospace, the player and the holder that work
        // through it.
        webView.destroy();
    }
}
