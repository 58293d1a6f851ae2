package com.valsafen.android.internal.webview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valsafen.android.internal.util.webinterceptor.WebInterceptor;

/**
 * The web view used where the Crosswalk runtime would be. Crosswalk is not part of this build
 * (XWALK_IN_BUILD is false), so the page runs in the system web view.
 */
@SuppressLint("ViewConstructor")
public class CustomXWalkView extends CustomStdWebView {

    public static final boolean XWALK_IN_BUILD = false;

    public CustomXWalkView(Context context, WebViewHelper webViewHelper, WebInterceptor webInterceptor,
            boolean keepCompatMode) {
        super(context, webViewHelper, webInterceptor, false, keepCompatMode);
    }
}
