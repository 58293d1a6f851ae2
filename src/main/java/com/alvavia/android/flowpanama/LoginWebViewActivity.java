package com.alvavia.android.flowpanama;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoginWebViewActivity extends AppCompatActivity {
    public static void start(Context context, String url) {
        // An empty URL launches nothing; a null url throws here because isEmpty is called on it.
        if (url.isEmpty()) {
            return;
        }

        Intent starter = new Intent(context, LoginWebViewActivity.class);
        starter.putExtra( "url", url );
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_web_view);

        WebView mywebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mywebView.getSettings();
        String userAgent = settings.getUserAgentString();
        userAgent = userAgent + " ExampleMobileClientApp";
        settings.setUserAgentString( userAgent );
        settings.setJavaScriptEnabled(true);

        if( Build.VERSION.SDK_INT >= 24 ) {
            mywebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mywebView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The login page asks to close itself through a custom scheme link
                if( url.startsWith( "mint://" ) && url.contains( "closeWebView" ) ) {
                    LoginWebViewActivity.this.finish();
                    // Returning true tells the WebView this URL is handled, so it is not loaded
                    // while the activity closes.
                    return true;
                }
                // Returning false lets the WebView load every other URL itself, inside this
                // activity.
                return false;
            }
        });

        WebView myWebView = (WebView) findViewById(R.id.webView);

        // Reads the extra written by start(); getStringExtra yields null if the activity was
        // started without it.
        myWebView.loadUrl(  getIntent().getStringExtra( "url" ) );
    }

}
