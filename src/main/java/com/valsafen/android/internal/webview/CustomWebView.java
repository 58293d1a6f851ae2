/*
 * Lets the player code drive its page host without knowing the concrete view class. Most methods
 * mirror WebView's own, so a WebView subclass inherits their bodies; CustomStdWebView writes only
 * the helper, view access, user agent, show/hide and destroy.
 */
package com.valsafen.android.internal.webview;

import android.view.View;
import android.view.ViewParent;
import android.webkit.ValueCallback;

import com.valsafen.android.internal.InternalValsaFenDestroyedException;

/**
 * The web view that hosts the player's page, whichever implementation it is.
 */
public interface CustomWebView {

    WebViewHelper getWebViewHelper();

    /**
     * @throws InternalValsaFenDestroyedException after destroy().
     */
    View getAsView() throws InternalValsaFenDestroyedException;

    ViewParent getParent();

    void addJavascriptInterface(Object object, String name);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    String getUserAgentString();

    void show();

    void hide();

    void onResume();

    void onPause();

    void destroy();
}
