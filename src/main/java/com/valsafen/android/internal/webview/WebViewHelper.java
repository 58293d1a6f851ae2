package com.valsafen.android.internal.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.valsafen.android.api.ValsaFenGlobal;
import com.valsafen.android.internal.fullscreen.FullScreenManagerImpl;
import com.valsafen.android.internal.util.Settings;
import com.valsafen.android.internal.util.http.SSLContext;
import com.valsafen.android.internal.util.webinterceptor.WebInterceptor;

import java.lang.reflect.Field;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for {@link CustomStdWebView} and {@link CustomXWalkView}. It supports methods which are needed on
 * both implementations.
 */
public class WebViewHelper {
    /**
     * Tag string used by this helper's callers for log output.
     */
    public static final String LOG_TAG = "ValsaFenView";
    /**
     * Chromium major version shipped inside the XWalk view. An installed WebView below this counts
     * as older than the bundled one.
     */
    private static final int XWALK_CHROMIUM_VERSION = 53;

    private final Context appContext;
    private final FullScreenManagerImpl fullScreenManager;
    private final List<OnLoadStoppedListener> onValsaFenCreatedInJsListeners = new ArrayList<>();
    private final List<OnLoadStoppedListener> onUserScriptExecutedInJSListeners = new ArrayList<>();

    public WebViewHelper(Context context, FullScreenManagerImpl fullScreenManager) {
        // Only the application context is kept, so this helper does not hold an Activity alive.
        this.appContext = context.getApplicationContext();
        this.fullScreenManager = fullScreenManager;
    }

    /**
     * Factory method for creating the CustomWebView. Depending on some conditions it creates either
     * {@link android.webkit.WebView} or {@link org.xwalk.core.XWalkView}.
     * @param context the context
     * @param fullScreenManager the fullscreen manager
     * @param webInterceptor the web interceptor
     * @param skip flag passed to the standard WebView only
     * @param keepCompatMode flag passed to both WebView implementations
     * @return the {@link CustomWebView} instance
     */
    public static CustomWebView createView(Context context, FullScreenManagerImpl fullScreenManager,
                                           WebInterceptor webInterceptor, boolean skip, boolean keepCompatMode) {
        WebViewHelper webViewHelper = new WebViewHelper(context, fullScreenManager);
        CustomWebView view = null;
        // Below Lollipop the standard view is never tried, so the XWalk view is always created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The standard view is used only when three things hold: the installed Chromium is at
            // least XWALK_CHROMIUM_VERSION, the build setting does not force XWalk, and the global
            // web view settings do not force the custom view.
            if (!xwalkBetterThanBuiltinWebview(context.getApplicationContext())
                    && !Settings.FORCE_XWALK && !ValsaFenGlobal.getSharedInstance(context).getWebViewSettings().isCustomWebViewForced()) {
                view = new CustomStdWebView(context, webViewHelper, webInterceptor, skip, keepCompatMode);
            }
        }
        // This fallback covers pre-Lollipop devices and every forcing condition above.
        if (view == null) {
            view = new CustomXWalkView(context, webViewHelper, webInterceptor, keepCompatMode);
        }

        return view;
    }

    /**
     * Check if the SSL certificate is trusted.
     * @param certificate the certificate
     * @return is the certificate trusted?
     */
    private boolean isX509CertificateTrusted(X509Certificate certificate) {
        try {
            // The chain holds one element, so only this certificate is checked, with no
            // intermediates.
            X509Certificate[] certificateChain = new X509Certificate[1];
            certificateChain[0] = certificate;
            SSLContext.getSharedInstance(appContext).getX509TrustManager().checkServerTrusted(certificateChain, "generic");
            return true;
        } catch (CertificateException e) {
            // A rejection by the trust manager becomes false instead of propagating.
            return false;
        }
    }

    /**
     * Is XWalk better than Google's built-in WebView? In other words: is the installed version older than
     * the bundled version?
     * @param context the context
     * @return the XWalk condition
     */
    private static boolean xwalkBetterThanBuiltinWebview(Context context) {
        return CustomXWalkView.XWALK_IN_BUILD &&
                CustomStdWebView.getChromiumVersion(context) < XWALK_CHROMIUM_VERSION;
    }

    /**
     * Add a listener which is executed in "onValsaFenCreatedInJS" callback from ValsaFen's Javascript code.
     * @param onLoadStoppedListener the listener
     */
    public void addOnLoadStoppedListener(OnLoadStoppedListener onLoadStoppedListener) {
        synchronized (onValsaFenCreatedInJsListeners) { onValsaFenCreatedInJsListeners.add(onLoadStoppedListener); }
    }

    /**
     * Add a listener which is executed in "onUserScriptExecutedInJS" callback from ValsaFen's Javascript code.
     * @param onLoadStoppedListener the listener
     */
    public void addOnUserScriptExecutedListener(OnLoadStoppedListener onLoadStoppedListener) {
        synchronized (onUserScriptExecutedInJSListeners) { onUserScriptExecutedInJSListeners.add(onLoadStoppedListener); }
    }

    /**
     * Initialize the CustomWebView. Currently does nothing.
     * @param customWebView the CustomWebView
     */
    public void init(CustomWebView customWebView) {
    }

    /**
     * Check if the SSL certificate is trusted. Implementation for the standard Google's WebView.
     * @param sslCertificate the certificate
     * @return the trust condition
     */
    boolean isSslCertificateTrusted(SslCertificate sslCertificate) {
        try {
            // the certificate field is private, so it is read through reflection
            Field certField = sslCertificate.getClass().getDeclaredField("mX509Certificate");
            certField.setAccessible(true);
            X509Certificate certificate = (X509Certificate) certField.get(sslCertificate);
            if (certificate != null) {
                return isX509CertificateTrusted(certificate);
            }
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            // the certificate could not be read; treat it as untrusted
        }
        // Reached when the field is missing, inaccessible or null; all of these count as
        // untrusted.
        return false;
    }

    /**
     * Move the {@link View} which typically contains ExoPlayer into another parent {@link ViewGroup}.
     * @param newParent the new parent
     * @param exoPlayerView the ExoPlayer view
     */
    public void moveExoPlayerTo(ViewGroup newParent, View exoPlayerView){
        // Removing the view first is required, because addView throws if the child still has a
        // parent.
        ViewGroup oldParent = (ViewGroup) exoPlayerView.getParent();
        if (oldParent != null) {
            oldParent.removeView(exoPlayerView);
        }
        // Index 0 puts the view first in drawing order, so siblings already in the new parent are
        // drawn above it.
        newParent.addView(exoPlayerView, 0);
    }

    /**
     * Both annotations let this one object be exposed to either web view implementation as a
     * JavaScript bridge.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void onEnterFullScreenView() {
        fullScreenManager.onEnterFullScreenView();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void onExitFullScreenView() {
        fullScreenManager.onExitFullScreenView();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void onValsaFenCreatedInJS() {
        // Listeners fire once: the list is cleared after dispatch, so a listener added later waits
        // for the next callback. The list lock is held while listeners run.
        synchronized (onValsaFenCreatedInJsListeners) {
            for (OnLoadStoppedListener listener : onValsaFenCreatedInJsListeners) {
                listener.handleEvent();
            }
            onValsaFenCreatedInJsListeners.clear();
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void onUserScriptExecutedInJS() {
        // Same fire-once rule as onValsaFenCreatedInJS.
        synchronized (onUserScriptExecutedInJSListeners) {
            for (OnLoadStoppedListener listener : onUserScriptExecutedInJSListeners) {
                listener.handleEvent();
            }
            onUserScriptExecutedInJSListeners.clear();
        }
    }

    /**
     * Check if the URL load shall be overridden. URLs with HTTP or HTTPS schemes
     * cause opening of a new activity with an external browser.
     * @param url the url
     */
    public boolean shouldOverrideUrlLoading(String url) {
        // Null URLs and non-HTTP(S) schemes return false, so the web view loads them itself.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            // open the link in an external browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Required because startActivity is called on the application context rather than an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            // Returning true stops the web view from loading the URL.
            return true;
        }
        return false;
    }

}
