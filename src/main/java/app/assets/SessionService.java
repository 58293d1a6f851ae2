/*
 * Implements Profile over native login state and the application entries in SystemSettings.
 * Credentials are read from MintLogin on each call, and the portal and feature values are looked
 * up on each call too; nothing is cached. syncSessionCookies replaces the whole WebView cookie set
 * with the native session cookies under the platform host. It relies on onAttach having run, since
 * only onAttach creates the CookieSyncManager instance.
 */
package app.assets;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.model.ResultSummary;
import app.network.Profile;
import profile.DigestCredentials;
import system.ApplicationInfo;

import com.alvavia.mint.console.framework.login.Cookie;
import com.alvavia.mint.console.framework.login.CookieVector;
import com.alvavia.mint.console.framework.login.DigestAuthentification;
import com.alvavia.mint.console.framework.login.MintLogin;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;
import services.SessionManager2;

/**
 * Singleton that copies the native login session's cookies into the WebView cookie store and
 * resolves the portal URL and home feature values from system settings.
 */
public class SessionService extends ServiceModule implements Profile {
    private static final String LOG_TAG = "x";
    private static final SessionService INSTANCE = new SessionService();

    private SessionService() {
    }

    public static SessionService getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void onAttach(final Context context) {
        // createInstance must run before syncSessionCookies calls CookieSyncManager.getInstance().
        // Cookies without an expiry are cleared when the module attaches.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
    }

    @Override
    public final DigestCredentials getDigestCredentials() {
        final DigestAuthentification credentials = new DigestAuthentification();
        // The native call fills the credentials object in place; it is then wrapped for the
        // caller.
        MintLogin.getDigestAuthentificationLoginData(credentials);
        return new DigestCredentials(credentials);
    }

    @Override
    protected final void onDetach() {

    }

    @Override
    public final String getPortalUrl() {
        ApplicationInfo service = SystemSettings.getInstance().getService("com.alvavia.mint.platform");
        if (service == null)
            return null;
        String url = service.publicBaseUrl;
        // appendEncodedPath adds "portal" without escaping, so a base path ending in /app becomes
        // /app/portal. Null comes back when there is no service entry or no base URL.
        return url == null ? null : Uri.parse(url).buildUpon().appendEncodedPath("portal").build().toString();
    }

    private static String findFeatureUrl(String feature, String appId) {
        ApplicationInfo service = SystemSettings.getInstance().getService(appId);
        // Null when the named application has no entry; otherwise the attribute is read from that
        // entry.
        return service == null ? null : service.getAttribute(feature);
    }

    @Override
    public final String getControlPanelFeature() {
        return findFeatureUrl("com.alvavia.mint.home.subscription.ControlPanelFeature", "com.alvavia.mint.home");
    }

    @Override
    public final String getCameraFeature() {
        return findFeatureUrl("com.alvavia.mint.home.subscription.CameraFeature", "com.alvavia.mint.home");
    }

    @Override
    public final String getThermostatFeature() {
        return findFeatureUrl("com.alvavia.mint.home.subscription.ThermostatFeature", "com.alvavia.mint.home");
    }

    @Override
    public final void syncSessionCookies() {
        ApplicationInfo service = SystemSettings.getInstance().getService("com.alvavia.mint.platform");
        if (service == null) {
            return;
        }
        String baseUrl = service.publicBaseUrl;
        if (baseUrl == null) {
            return;
        }

        CookieVector cookies = new CookieVector();
        Result result = MintLogin.getSessionCookies(cookies);
        // Listeners are told about AuthenticationInfoRequired before the success check, so they
        // hear it even though the method then returns early.
        if (ResultSummary.hasCode(result, ResultCode.AuthenticationInfoRequired)) {
            SessionManager2.getInstance().notifyListeners();
        }

        if (!ResultSummary.isSuccess(result)) {
            return;
        }

        long count = cookies.size();
        // With no cookies the method returns before removeAllCookie, so the WebView keeps the
        // cookies it already had.
        if (count == 0)
            return;

        CookieManager cookieManager = CookieManager.getInstance();
        String host = Uri.parse(baseUrl).getHost();

        // Clears cookies for every host, not just this one, so the sync fully replaces the store.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        // The native size is a long and is cast to int for the index.
        for (int i = 0, c = (int) count; i < c; i++) {
            Cookie cookie = cookies.get(i);
            // Only the name and value are copied; each cookie is set for the platform host with no
            // further attributes given here.
            String value = cookie.getName() + "=" + cookie.getValue();
            cookieManager.setCookie(host, value);
        }

        // CookieSyncManager.getInstance throws IllegalStateException if createInstance has not
        // run, which happens in onAttach.
        CookieSyncManager.getInstance().sync();
    }
}
