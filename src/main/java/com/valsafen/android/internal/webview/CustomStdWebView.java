/*
 * Configures a platform WebView to run the player page. JavaScript, DOM storage and media playback
 * without a user gesture are switched on, and mixed content is either blocked or allowed in
 * compatibility mode. A WebViewClient routes resource requests through the optional
 * WebInterceptor, link navigation through WebViewHelper.shouldOverrideUrlLoading, and certificate
 * errors through the helper's trust check. The helper is initialised once the client is in place,
 * and a destroyed flag makes getAsView throw after destroy.
 */
package com.valsafen.android.internal.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.util.webinterceptor.WebInterceptor;

/**
 * The player page in the system web view. Requests the interceptor answers are served from native
 * data; http(s) links open in the browser; a certificate the player's trust settings accept is
 * allowed.
 */
@SuppressLint("ViewConstructor")
public class CustomStdWebView extends WebView implements CustomWebView {

    private final WebViewHelper webViewHelper;
    private final boolean skip;
    /**
     * Set by destroy and never cleared; only getAsView reads it.
     */
    private boolean destroyed;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomStdWebView(Context context, final WebViewHelper webViewHelper, final WebInterceptor webInterceptor,
            boolean skip, boolean keepCompatMode) {
        super(context);
        this.webViewHelper = webViewHelper;
        this.skip = skip;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the page start playback without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets some insecure subresources load on an https page; NEVER_ALLOW
        // blocks them all.
        settings.setMixedContentMode(keepCompatMode ? WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Without an interceptor, every request goes to the network.
                if (webInterceptor == null) {
                    return null;
                }
                // Adapts the platform request into the interceptor's own request type.
                WebInterceptor.WebInterceptorResponse response = webInterceptor.shouldInterceptRequest(
                        new WebInterceptor.WebInterceptorRequest(request.getUrl().toString(), request.getMethod(),
                                request.getRequestHeaders()));
                if (response == null) {
                    return null;
                }
                // This constructor form throws IllegalArgumentException for a status code outside
                // its accepted range or an empty reason phrase, so an interceptor must supply
                // both.
                return new WebResourceResponse(response.getMimeType(), response.getEncoding(),
                        response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(),
                        response.getData());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the web view from loading the URL itself.
                return webViewHelper.shouldOverrideUrlLoading(request.getUrl().toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // proceed loads the page despite the error; cancel aborts the load.
                if (webViewHelper.isSslCertificateTrusted(error.getCertificate())) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }
        });
        // Runs only after the settings and the client are in place.
        webViewHelper.init(this);
    }

    /**
     * @return the major version of the installed system web view, or 0 when it is unknown.
     */
    public static int getChromiumVersion(Context context) {
        // WebView.getCurrentWebViewPackage exists only from API 26 (O), so older systems report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0;
        }
        PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
        if (webViewPackage == null || webViewPackage.versionName == null) {
            return 0;
        }
        try {
            // Takes the text before the first dot, so "120.0.6099.230" gives 120. A first segment
            // that is not a number gives 0.
            return Integer.parseInt(webViewPackage.versionName.split("\\.")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public WebViewHelper getWebViewHelper() {
        return webViewHelper;
    }

    @Override
    public View getAsView() throws InternalValsaFenDestroyedException {
        // Fails once destroy has run, so callers cannot attach a destroyed view.
        if (destroyed) {
            throw new InternalValsaFenDestroyedException();
        }
        return this;
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void destroy() {
        // Flagged before super.destroy, so getAsView fails even if the platform teardown throws.
        destroyed = true;
        super.destroy();
    }
}
