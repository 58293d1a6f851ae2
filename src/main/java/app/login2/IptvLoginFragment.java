/*
 * Runs one login attempt through the Session2 from SessionManager2 and hands its outcome to the
 * parent LoginRouterFragment. login() is the only entry point: onViewCreated calls it once, and
 * the try-again button calls it again. It chooses a credential login, an automatic login or a
 * login without credentials. Each path reports to loginListener, which passes results to the
 * router and shows errors on this page. With credentials in IPTV_PROXY mode, the login waits for a
 * permission request and then a location request. authInfo and forceProfileListShowing are set
 * only by extractParams and are read by login() and the listener.
 */
package app.login2;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.LocationProvider;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.fragments.PermissionRequester;
import app.login.AuthProfile;
import app.login.ConnectionMode;
import app.login.GeoPoint;
import app.model.ResultSummary;
import app.network.AccountSelector;
import app.network.Session2;
import services.SessionManager2;

import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.Map;

/**
 * The login progress page inside LoginRouterFragment. Given an "AuthenticationInfo" it logs in
 * with those identity fields, with the device location in IPTV_PROXY mode; without one it logs in
 * automatically, or, when automatic login is off, without credentials. The outcome goes to the
 * router; errors stay on this page with a try-again button.
 */
public class IptvLoginFragment extends PageFragment<AutoLoginFragment> {
    /**
     * Only coarse location is asked for, and locationPermissionCallback treats an empty denied
     * array as granted.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private AuthProfile authInfo;
    private boolean forceProfileListShowing;

    /**
     * Every branch of login() reports here, so the router sees the same outcomes whichever login
     * method ran.
     */
    private final Session2.SessionInfoListener loginListener = new Session2.SessionInfoListener() {
        @Override
        public void onInfoEmpty() {
            final LoginRouterFragment router = getRouter();
            // getRouter() is null when this page has no LoginRouterFragment parent, and the result
            // is then dropped.
            if (router != null) router.onLoggedIn(forceProfileListShowing);
        }

        @Override
        public void onInfoLoaded(Map<String, AuthProfile> profiles) {
            final LoginRouterFragment router = getRouter();
            if (router != null) router.showIdentityForm(profiles, forceProfileListShowing);
        }

        @Override
        public void onInfoError(ResultSummary summary) {
            final LoginRouterFragment router = getRouter();
            // A refused automatic login in classic mode asks for the user name and password.
            if (router != null && authInfo == null && summary.hasCode(ResultCode.Unauthorized)
                    && SessionManager2.getInstance().getSessionConfig() == ConnectionMode.CLASSIC) {
                router.showLoginForm();
                return;
            }
            // Reached for any other error, and also for the classic Unauthorized case when there
            // is no router; the try-again button then calls login() again.
            viewInterface.showError(summary.detail);
        }
    };

    private final View.OnClickListener tryAgainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login();
        }
    };

    /**
     * Both outcomes continue the login, so a missing location never stops it; loginWith then gets
     * null.
     */
    private final class LocationCallback implements AccountSelector.AccountSelectorCallback {
        @Override
        public void onLocationReceived(GeoPoint location) {
            loginWith(location);
        }

        @Override
        public void onLocationUnavailable() {
            loginWith(null);
        }
    }

    private final PermissionRequester.PermissionResultCallback locationPermissionCallback =
            new PermissionRequester.PermissionResultCallback() {
                @Override
                public void onResult(String[] denied) {
                    // denied lists the refused permissions: an empty array means coarse location
                    // was granted, and any refusal logs in without a location.
                    if (denied.length == 0) {
                        LocationProvider.getInstance().requestLocation(new LocationCallback());
                    } else {
                        loginWith(null);
                    }
                }
            };

    public IptvLoginFragment() {
        super(AutoLoginFragment.class);
    }

    /**
     * instanceof is false for a null parent, so a page that is not nested also gets null.
     */
    private LoginRouterFragment getRouter() {
        return getParentFragment() instanceof LoginRouterFragment ? (LoginRouterFragment) getParentFragment() : null;
    }

    @Override
    public void extractParams(Bundle params) {
        authInfo = params.getParcelable("AuthenticationInfo");
        forceProfileListShowing = params.getBoolean("ForceProfileListShowing");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInterface.setTryAgainListener(tryAgainListener);
        login();
    }

    /**
     * Called only along the authInfo branch of login(), so authInfo is non-null here; location is
     * null outside IPTV_PROXY or when no location was obtained.
     */
    private void loginWith(GeoPoint location) {
        final Session2 loginManager = SessionManager2.getInstance();
        loginManager.loginWithCredentials(loginListener, authInfo, location);
    }

    final void login() {
        // Returns the view to its first page before each attempt, including retries after
        // showError.
        viewInterface.switchToPage(0);
        final Session2 loginManager = SessionManager2.getInstance();
        if (authInfo != null) {
            // Only a credential login in IPTV_PROXY mode needs the device location; every other
            // credential login goes straight to loginWith(null).
            if (loginManager.getSessionConfig() == ConnectionMode.IPTV_PROXY) {
                getPermissionChecker().requestPermissions(LOCATION_PERMISSIONS, locationPermissionCallback);
            } else {
                loginWith(null);
            }
        } else if (loginManager.getSessionState() == Session2.SessionState.LOGGED_IN || loginManager.isAutomaticLoginEnabled()) {
            loginManager.loginAutomatically(loginListener);
        } else {
            // Starts a login without credentials; the service answers with the identity it needs.
            loginManager.loginWithoutCredentials(loginListener);
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        // Uses the same test as login(): without authInfo the attempt was automatic or
        // credential-free.
        AnalyticsTracker.getInstance().sendPageview(authInfo == null ? Screen.LOGIN_AUTO : Screen.LOGIN_IPTV);
    }

    public static final class IptvLoginFragmentFactory extends FragmentBuilder<IptvLoginFragment> {
        public IptvLoginFragmentFactory() {
            super(IptvLoginFragment.class);
        }
    }
}
