/*
 * Declares the session contract: synchronous getters for login, terms and user state, and
 * asynchronous login, terms, pairing, recovery and start calls answered through small listener
 * interfaces. Logout listeners are registered and removed rather than passed per call.
 * SessionState, LoginRequest and SessionToken are the value types these calls take or report.
 */
package app.network;

import app.login.AuthProfile;
import app.login.ConnectionMode;
import app.login.GeoPoint;
import app.model.ResultSummary;
import app.user.UserProfile;
import com.alvavia.mint.console.framework.login.LoginMethod;

import java.util.Map;

public interface Session2 {
    boolean isAutomaticLoginEnabled();
    boolean areTermsAccepted();
    boolean isTermsAcceptanceRequired();
    UserProfile getSessionUser();
    UserProfile getLastLoggedInUser();
    ConnectionMode getSessionConfig();
    String getTermsAndConditionsUrl();

    /**
     * getSessionState reports one of these four values.
     */
    enum SessionState {
        PRE_LOGGED_IN,
        LOGGED_IN,
        LOGGED_OUT,
        UNKNOWN
    }

    /**
     * Immutable holder passed to loginWithMethod and loginWithRequest; all three fields are final
     * and set only by the constructor.
     */
    final class LoginRequest {
        public final String username;
        public final String password;
        public final boolean rememberMe;

        public LoginRequest(String username, String password, boolean rememberMe) {
            this.username = username;
            this.password = password;
            this.rememberMe = rememberMe;
        }
    }

    /**
     * Passed to recoverPassword; its one constructor takes only the token string.
     */
    final class SessionToken {
        public final String token;
        private final String tokenSecret;

        public SessionToken(String token) {
            this.token = token;
            this.tokenSecret = null;
        }
    }

    /**
     * Shared by all five login calls, so one implementation can serve automatic, credential,
     * method, request and credential-free logins.
     */
    interface SessionInfoListener {
        void onInfoEmpty();
        void onInfoLoaded(Map<String, AuthProfile> profiles);
        void onInfoError(ResultSummary summary);
    }

    /**
     * Used only by acceptTermsAndConditions.
     */
    interface SessionLoginListener {
        void onLoginSuccess();
        void onLoginError(ResultSummary summary);
    }

    interface SessionLogoutListener {
        void onLogoutDone();
    }

    /**
     * Pairing failure carries no ResultSummary.
     */
    interface SessionPairListener {
        void onPairDone();
        void onPairFailed();
    }

    interface SessionRefreshListener {
        void onRefreshDone();
        void onRefreshError(ResultSummary summary);
    }

    interface SessionStartListener {
        void onStartDone();
    }

    /**
     * Starts an automatic login; a logged-in session with a cached profile is reported at once
     * through onInfoEmpty. One listener gets empty, loaded and error results.
     */
    void loginAutomatically(SessionInfoListener listener);
    void clearSession();
    SessionState getSessionState();
    void acceptTermsAndConditions(SessionLoginListener listener);
    /**
     * The listener comes first here and in loginWithoutCredentials, but last in loginWithMethod
     * and loginWithRequest.
     */
    void loginWithCredentials(SessionInfoListener listener, AuthProfile profile, GeoPoint point);
    void loginWithMethod(LoginRequest request, GeoPoint point, LoginMethod method, SessionInfoListener listener);
    void loginWithRequest(LoginRequest request, SessionInfoListener listener);
    void addLogoutListener(SessionLogoutListener listener);
    void pairSession(SessionPairListener listener);
    void recoverPassword(SessionToken token, SessionRefreshListener listener);
    void removeLogoutListener(SessionLogoutListener listener);
    void loginWithoutCredentials(SessionInfoListener listener);
    void startSession(SessionStartListener listener);
}
