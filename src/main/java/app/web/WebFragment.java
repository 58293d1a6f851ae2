/*
 * Hosts a WebView created in code together with the panels inflated from web_container, and
 * switches which one is visible. WebController calls loadUrl, showChild and showTimeout, and each
 * of them needs createView to have run first. showChild and showTimeout return quietly when the
 * fragment view is absent.
 */
package app.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.fragments.BaseView;
import app.model.ResultSummary;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.result.ResultCode;

public class WebFragment extends BaseView {

    /**
     * Indices into WebRoot's children; DATA_PANEL is the web view that createView inserts at index
     * 0.
     */
    protected static final int DATA_PANEL = 0;
    protected static final int LOADING_PANEL = 1;
    protected static final int ERROR_PANEL = 2;

    WebView webView;
    private boolean loaded = false;
    private String currentUrl = "";
    private boolean hasError = false;

    private MenuItem menuItem = null;

    public final void loadUrl(String url) {
        // A URL equal to the current one is ignored, so a repeated load of the same page keeps the
        // current panel; url must not be null.
        if (!url.equals(webView.getUrl())) {
            showChild(LOADING_PANEL);
            webView.loadUrl(url);
        }
    }

    // shows the child of the web root at the given index and hides the others
    final <V extends View> V showChild(int index) {

        if (view == null) {
            return null;
        }
        final FrameLayout root = (FrameLayout) view.findViewById(R.id.WebRoot);
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            // INVISIBLE rather than GONE keeps every panel laid out at its size.
            if (i == index) child.setVisibility(View.VISIBLE);
            else child.setVisibility(View.INVISIBLE);
        }

        return (V) root.getChildAt(index);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.web_container, container, false);
        Context applicationContext = inflater.getContext().getApplicationContext();
        WebView webView = new WebView(applicationContext);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A scale of 0 leaves the initial zoom to the WebView default.
        webView.setInitialScale(0);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.webView = webView;
        // Inserting at index 0 makes the web view DATA_PANEL and shifts the layout's own children
        // up by one, which LOADING_PANEL and ERROR_PANEL rely on.
        root.addView(webView, 0);
        return root;
    }

    public final void showTimeout() {
        webView.stopLoading();
        final View error = showChild(ERROR_PANEL);
        if (error == null) {
            return;
        }

        final TextView timeoutError = (TextView) error.findViewById(R.id.TimeoutError);
        // The error text combines the NetworkProblems summary detail with the connection-timeout
        // string through formatMessage.
        ResultSummary er = new ResultSummary(ResultCode.NetworkProblems);
        timeoutError.setText(formatMessage(er.detail, R.string.common_error_message_connection_timeout));
    }

}
