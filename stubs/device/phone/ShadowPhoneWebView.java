// Stand-in for the phone: its web view. A page that the app loads tells the app's WebViewClient that
// it started and then that it finished, posted to the main looper as a phone's web view does; it
// fetches and draws nothing. A "javascript:" address runs in the page shown and loads no page.
// Listed in robolectric.properties: a shadow of WebView must be the same for every test in a JVM.
package phone;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowPhoneWebView extends ShadowWebView {

    @RealObject private WebView web;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url != null && !url.startsWith("javascript:")) pageLoads(url);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        pageLoads(baseUrl == null ? "about:blank" : baseUrl);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        pageLoads("data:" + mimeType + "," + data);
    }

    /** The page starts, then finishes, each in its turn on the main looper (not once the view is destroyed). */
    private void pageLoads(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (live()) getWebViewClient().onPageStarted(web, url, null);
            main.post(() -> {
                if (live()) getWebViewClient().onPageFinished(web, url);
            });
        });
    }

    private boolean live() {
        return getWebViewClient() != null && !wasDestroyCalled();
    }
}
