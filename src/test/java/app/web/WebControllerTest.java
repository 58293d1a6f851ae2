package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.main.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * The service's web pages (security zones, cameras, thermostat): the portal page of the platform
 * service opens in a web view that carries the session's cookies; the page tells the app when it
 * has loaded or failed, and a page that does not load in time shows the timeout error.
 */
@RunWith(RobolectricTestRunner.class)
public class WebControllerTest {

    /**
     * The address the web view must load, and the URL whose cookie the first test reads.
     */
    private static final String PORTAL = "https://tv.example.com/platform/portal";

    private MainScreen screen;
    private WebView webView;

    @After
    public void signOut() {
        // screen stays null if opening the page failed; signing out still runs so the next test
        // starts signed out.
        if (screen != null) {
            screen.close();
        }
        MainScreen.signOut();
    }

    /** Opens the cameras page from the drawer's security group. */
    private void openCameras() {
        screen = MainScreen.open().drawer("Cameras");
        // Takes the first WebView in the activity's view tree. Asserting it here keeps a missing
        // view from surfacing later as a null pointer in the shadow calls.
        webView = Phone.firstOf(screen.activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", webView);
    }

    /**
     * The client installed on the web view; calling its methods stands for the page itself
     * navigating.
     */
    private WebViewClient page() {
        return shadowOf(webView).getWebViewClient();
    }

    @Test
    public void portalOpensWithTheSessionCookiesAndShowsOnceLoaded() {
        openCameras();
        assertEquals(PORTAL, shadowOf(webView).getLastLoadedUrl());
        assertEquals("MINTSESSION=c0ffee-5e55-10n", CookieManager.getInstance().getCookie(PORTAL));
        // The view stays hidden until the page reports that it has loaded.
        assertEquals("loading", View.INVISIBLE, webView.getVisibility());

        page().shouldOverrideUrlLoading(webView, "mint://loaded");
        screen.settle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Once loaded, a script moves the page to its cameras section, so that script becomes the
        // last URL loaded.
        assertEquals("the page's cameras section", "javascript:(function() {window.location.hash=\"cameras\";})()",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(screen.texts().contains("Cameras"));
        // 21 seconds is long enough to raise the timeout in the next test, so the view staying
        // visible shows the timer no longer fires after a load.
        screen.idle(21_000);
        assertEquals("no timeout once loaded", View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void pageThatDoesNotLoadInTimeShowsTheTimeoutAndReloads() {
        openCameras();
        screen.idle(21_000);
        assertTrue(screen.texts().toString(),
                screen.texts().contains("The page took too long to load. Check your connection and try again."));

        screen.tap("Reload");
        assertEquals("the page loads again and shows", View.VISIBLE, webView.getVisibility());
        assertTrue(!screen.texts().contains("Reload"));
    }

    @Test
    public void pageErrorIsShownInADialog() {
        openCameras();
        ((WebController.WebAppInterface) shadowOf(webView).getJavascriptInterface("Android"))
                .error("{\"title\":\"Cameras unavailable\",\"description\":\"The camera service is down.\"}");
        // Runs the pending work so the dialog is showing before its texts are read.
        screen.settle();
        assertTrue(screen.texts().toString(),
                screen.texts().containsAll(java.util.List.of("Cameras unavailable", "The camera service is down.")));
    }
}
