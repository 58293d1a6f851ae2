/*
 * Manages the app's single login session. It starts login, automatic login, logout, terms
 * acceptance and password recovery through MintLogin, and turns that library's callbacks into
 * listener calls on the main thread. Every login callback adds itself to pendingCallbacks when it
 * is created and removes itself when its main-thread runnable runs; starting a new login marks
 * outstanding LoginCallback instances as cancelled, so their late results are dropped. On success
 * a callback calls loadCurrentUser, which posts the new cachedUser to the main handler, and then
 * posts its own runnable that binds the session in the application. Because both posts go to the
 * same main looper in order, bindSession sees the freshly loaded user, and state moves to
 * PRE_LOGGED_IN or LOGGED_IN only when binding completes. onAttach must run before any method that
 * reads application.
 */
package services;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.group.GroupList;
import com.alvavia.mint.console.framework.group.MintGroup;
import com.alvavia.mint.console.framework.login.AuthenticationInfo;
import com.alvavia.mint.console.framework.login.AuthenticationInfoField;
import com.alvavia.mint.console.framework.login.AuthenticationInfoFieldMap;
import com.alvavia.mint.console.framework.login.AuthenticationInfoOptions;
import com.alvavia.mint.console.framework.login.GeoLocation;
import com.alvavia.mint.console.framework.login.LoginCallbackInterface;
import com.alvavia.mint.console.framework.login.LoginMethod;
import com.alvavia.mint.console.framework.login.LoginParameters;
import com.alvavia.mint.console.framework.login.MintLogin;
import com.alvavia.mint.console.framework.profile.MintProfile;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.analytics.AnalyticsTracker;
import app.assets.ResultReporter;
import app.assets.ServiceModule;
import app.assets.SubscriptionCache;
import app.assets.SystemSettings;
import app.analytics.ServiceOperation;
import app.analytics.UserType;
import app.cookie.CompletionCallback;
import app.config.BaseApplication;
import app.logging.AppLog;
import app.login.AuthField;
import app.login.AuthProfile;
import app.login.ConnectionMode;
import app.login.GeoPoint;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.Session2;
import app.network.Settings2;
import profile.SubscriptionInfo;
import app.user.UserProfile;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide session service, reached only through getInstance because the constructor is
 * private.
 */
public final class SessionManager2 extends ServiceModule implements Session2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SessionManager2 INSTANCE = new SessionManager2();

    /**
     * Written only on the main thread, through the runnable posted by loadCurrentUser, and cleared
     * by clearSession; null means no user is loaded yet.
     */
    private UserProfile cachedUser;

    /**
     * Holds the credential login task while it runs; onPostExecute resets it to null, and
     * cancelActiveTasks cancels it when another login starts.
     */
    private MaintainAutoLoginTask activeLoginTask;

    /**
     * At most one recovery task is tracked; starting another cancels the previous one first.
     */
    private RecoverPasswordTask activeRecoverTask;

    /**
     * Set in onAttach; clearSession, getLastLoggedInUser, loadCurrentUser and the bind steps use
     * it without a null check.
     */
    private BaseApplication application;

    /**
     * Starts as UNKNOWN. It becomes PRE_LOGGED_IN after an interactive bind, LOGGED_IN after a
     * full bind, and LOGGED_OUT after clearSession.
     */
    SessionManager2.SessionState state = SessionState.UNKNOWN;

    /**
     * All listener calls and cachedUser writes go through this handler, so they run in posting
     * order on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds every live login callback. The BaseLoginCallback constructor adds each one, and
     * unregister removes it.
     */
    private final List<SessionManager2.BaseLoginCallback> pendingCallbacks = Collections.synchronizedList(new ArrayList<SessionManager2.BaseLoginCallback>());

    /**
     * Iteration over this list must hold its lock, as notifyListeners does, because only single
     * calls are synchronized.
     */
    private final List<Session2.SessionLogoutListener> listeners = Collections.synchronizedList(new ArrayList<Session2.SessionLogoutListener>());

    private SessionManager2() {
    }

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the app's auth profile and optional location into library login parameters. A null
     * profile gives an empty AuthenticationInfo, and a null location gives parameters without a
     * GeoLocation.
     */
    private static LoginParameters buildLoginParameters(AuthProfile authInfo, GeoPoint location) {
        LoginParameters lp;
        AuthenticationInfo authenticationInfo;
        if(authInfo == null) {
            authenticationInfo = new AuthenticationInfo();
        } else {
            AuthenticationInfoFieldMap infoFields = new AuthenticationInfoFieldMap();
            // Each field is copied under its own name, so two entries with the same name leave
            // only the last one.
            Iterator iterator = authInfo.fields.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry authInfoField = (Map.Entry)iterator.next();
                AuthField af = (AuthField)authInfoField.getValue();
                // A null field value is sent as an empty string rather than null.
                String value = af.value != null?af.value:"";
                AuthenticationInfoField authenticationInfoField = new AuthenticationInfoField(value, af.kind.getKey(), af.required);
                infoFields.set(af.name, authenticationInfoField);
            }

            authenticationInfo = new AuthenticationInfo(infoFields, authInfo.descriptor);
        }

        if(location == null) {
            lp = new LoginParameters(authenticationInfo);
        } else {
            // US locale forces '.' as the decimal separator. The default DecimalFormat keeps at
            // most three fraction digits, so a latitude of 52.123456 is sent as "52.123".
            NumberFormat numberFormat = DecimalFormat.getInstance(Locale.US);
            String latitude = numberFormat.format(Double.valueOf(location.latitude));
            String longitude = numberFormat.format(Double.valueOf(location.longitude));
            GeoLocation geoLocation = new GeoLocation(latitude, longitude);
            lp = new LoginParameters(authenticationInfo, geoLocation);
        }

        return lp;
    }

    /**
     * Stops work from an earlier login before a new one starts. cancel(false) lets a running
     * background step finish rather than interrupting it.
     */
    private void cancelActiveTasks() {
        if(this.activeLoginTask != null) {
            // debug messages like this one are built but never logged
            (new Object[1])[0] = "activeLoginTask != null";
            this.activeLoginTask.cancel(false);
        }

        // Only LoginCallback instances are flagged. InteractiveLoginCallback, LogoutCallback and
        // TermsAcceptanceCallback keep running and still report their results.
        Iterator iterator = this.pendingCallbacks.iterator();

        while(iterator.hasNext()) {
            SessionManager2.BaseLoginCallback callback = (SessionManager2.BaseLoginCallback)iterator.next();
            if(callback instanceof SessionManager2.LoginCallback) {
                // The flag is read inside each callback's main-thread runnable, which then
                // unregisters without notifying its listener.
                callback.cancelled.set(true);
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Stores the application context, not the caller's context, so an activity passed in is
        // not retained.
        this.application = (BaseApplication)context.getApplicationContext();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void addLogoutListener(Session2.SessionLogoutListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void pairSession(Session2.SessionPairListener callback) {
        // Begins a logout. On success and on failure alike, the callback clears the local session
        // before telling the listener which outcome occurred.
        MintLogin.beginLogout(this.new LogoutCallback(callback));
    }

    @Override
    public final void startSession(Session2.SessionStartListener callback) {
        (this.new SessionSetupTask(callback)).execute(new Void[0]);
    }

    @Override
    public final void acceptTermsAndConditions(Session2.SessionLoginListener callback) {
        // Calls the listener's success or error method on the main thread once the library
        // answers.
        MintLogin.beginAcceptTermsAndConditions(this.new TermsAcceptanceCallback(callback));
    }

    @Override
    public final void loginWithoutCredentials(Session2.SessionInfoListener callback) {
        // Cancels earlier tasks first so an older LoginCallback cannot report after this login.
        // The interactive callback replies with onInfoLoaded when more auth fields are needed.
        this.cancelActiveTasks();
        MintLogin.beginLogin("", "", this.new InteractiveLoginCallback(callback));
    }

    @Override
    public final void loginWithCredentials(Session2.SessionInfoListener callback, AuthProfile authInfo, GeoPoint location) {
        this.cancelActiveTasks();
        // Same as loginWithoutCredentials but sends the fields and location packed by
        // buildLoginParameters.
        MintLogin.beginLogin("", "", this.new InteractiveLoginCallback(callback), buildLoginParameters(authInfo, location));
    }

    @Override
    public final void loginWithMethod(Session2.LoginRequest credentials, GeoPoint location, LoginMethod method, Session2.SessionInfoListener callback) {
        this.cancelActiveTasks();
        // Username, password and rememberMe come from the request. The task may replace rememberMe
        // with the stored automatic-login flag before it starts the real login.
        this.activeLoginTask = this.new MaintainAutoLoginTask(credentials.username, credentials.password, method, credentials.rememberMe, location, callback);
        this.activeLoginTask.execute(new Void[0]);
    }

    @Override
    public final void loginWithRequest(Session2.LoginRequest credentials, Session2.SessionInfoListener callback) {
        // Delegates with no location and LoginMethod.Default.
        this.loginWithMethod(credentials, null, LoginMethod.Default, callback);
    }

    @Override
    public final void removeLogoutListener(Session2.SessionLogoutListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void recoverPassword(Session2.SessionToken token, Session2.SessionRefreshListener callback) {
        // Cancels any earlier recovery task so that only the newest request is tracked in
        // activeRecoverTask.
        if(this.activeRecoverTask != null) {
            (new Object[1])[0] = "There is running recover password task.";
            this.activeRecoverTask.cancel(false);
        }

        this.activeRecoverTask = this.new RecoverPasswordTask(token.token, callback);
        this.activeRecoverTask.execute(new Void[0]);
    }

    @Override
    public final void loginAutomatically(Session2.SessionInfoListener callback) {
        // Shortcut: with a cached user and state LOGGED_IN, the listener gets onInfoEmpty at once
        // and no library call is made. In any other state, such as PRE_LOGGED_IN, a fresh
        // automatic login runs.
        if(this.cachedUser != null&&this.state == Session2.SessionState.LOGGED_IN) {
            (new Object[1])[0] = "cachedUser != null";
            callback.onInfoEmpty();
        } else {
            this.cancelActiveTasks();
            // Passing true makes a successful login re-enable automatic login in the library.
            MintLogin.beginAttemptAutomaticLogin(this.new LoginCallback(true, callback));
        }

    }

    @Override
    public final Session2.SessionState getSessionState() {
        return this.state;
    }

    @Override
    public final UserProfile getSessionUser() {
        return this.cachedUser;
    }

    @Override
    public final void clearSession() {
        // Resets user and state at once on the calling thread, then unbinds from the application.
        this.cachedUser = null;
        this.state = SessionState.LOGGED_OUT;
        this.application.unbindSession();
        // Replaces the analytics identity with empty values and a STANDARD user type.
        AnalyticsTracker.getInstance().sendUserInformation("", UserType.STANDARD, "", "");
    }

    @Override
    public final ConnectionMode getSessionConfig() {
        // The library writes its answer into the first slot of this one-element array.
        String[] authType = new String[1];
        Result result = MintLogin.getAuthenticationType(authType);
        if(!ResultSummary.isSuccess(result)) {
            AppLog.error("Authentication type getting error: " + result.getResultCode().toString());
            // Falls back to CLASSIC whenever the library call fails.
            return ConnectionMode.CLASSIC;
        } else {
            return ConnectionMode.fromLabel(authType[0]);
        }
    }

    @Override
    public final UserProfile getLastLoggedInUser() {
        User user = new User();
        Result result = MintLogin.getLastLoggedInUser(user);
        if(ResultSummary.isSuccess(result)) {
            // Profile id is -1 when no user is cached, matching the value loadCurrentUser uses
            // when no group is known.
            long profileId = this.cachedUser == null?-1L:this.cachedUser.profileId;
            return new UserProfile(user, profileId, this.application.frontEndConfig);
        } else {
            AppLog.error("Last logged in user getting error: " + result.getResultCode().toString());
            return null;
        }
    }

    @Override
    public final boolean isTermsAcceptanceRequired() {
        boolean[] acceptanceRequired = new boolean[1];
        Result result = MintLogin.isTermsAndConditionsAcceptanceRequired(acceptanceRequired);
        // A failed query answers false, meaning not required.
        return !ResultSummary.isSuccess(result)?false:acceptanceRequired[0];
    }

    @Override
    public final boolean areTermsAccepted() {
        boolean[] termsAndConditionsAccepted = new boolean[1];
        Result result = MintLogin.areTermsAndConditionsAccepted(termsAndConditionsAccepted);
        // A failed query answers false, meaning not accepted.
        return !ResultSummary.isSuccess(result)?false:termsAndConditionsAccepted[0];
    }

    @Override
    public final boolean isAutomaticLoginEnabled() {
        boolean[] enabled = new boolean[1];
        Result result = MintLogin.isAutomaticLoginEnabled(enabled);
        if(!ResultSummary.isSuccess(result)) {
            AppLog.error(result.getResultCode().toString());
            return false;
        } else {
            return enabled[0];
        }
    }

    @Override
    public final String getTermsAndConditionsUrl() {
        String[] url = new String[1];
        Result result = MintLogin.getTermsAndConditionsUrl(url);
        // A failed query yields an empty string instead of null.
        return !ResultSummary.isSuccess(result)?"":url[0];
    }

    /**
     * Builds the current user and picks a group id: the cached profile id if it is not -1,
     * otherwise the id of the first group returned by the library, otherwise -1. For example, with
     * no cached user and groups with ids 7 and 9, the id is 7. It is called from background
     * threads and library callbacks.
     */
    public final UserProfile loadCurrentUser() {
        UserProfile cached = this.cachedUser;
        long groupId =- 1L;
        if(cached != null&&this.cachedUser.profileId != -1L) {
            groupId = this.cachedUser.profileId;
        } else {
            GroupList groupList = new GroupList();
            Result groupsResult = MintGroup.getGroups(groupList);
            // Both a failed call and an empty group list leave the id at -1.
            if(groupsResult.getResultCode() == ResultCode.Success && groupList.size() != 0L) {
                groupId = groupList.get(0).getGroupId().longValue();
            }
        }

        User user = new User();
        // The result of getUser is ignored, so on failure the profile is built from an empty User.
        MintProfile.getUser(user);
        final UserProfile userProfile = new UserProfile(user, groupId, this.application.frontEndConfig);
        // cachedUser is updated on the main thread rather than here. Callers that post their bind
        // step after this call therefore see the new user, since posts to one looper run in order.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SessionManager2.this.cachedUser = userProfile;
            }
        });
        // The returned profile is the same object that will be cached, so callers can use it
        // before the post has run.
        return userProfile;
    }

    /**
     * Calls onLogoutDone on every registered logout listener, on the main thread.
     */
    public final void notifyListeners() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Holding the list's lock keeps add and remove calls from other threads out while
                // the loop runs.
                synchronized(SessionManager2.this.listeners) {
                    Iterator iterator = SessionManager2.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        Session2.SessionLogoutListener listener = (Session2.SessionLogoutListener)iterator.next();
                        listener.onLogoutDone();
                    }

                }
            }
        });
    }

    /**
     * Callback for loginWithoutCredentials and loginWithCredentials. A successful login here ends
     * in PRE_LOGGED_IN, not LOGGED_IN.
     */
    private final class InteractiveLoginCallback extends SessionManager2.AuthInfoCallback {
        private final boolean autoLoginRequested = false;
        private final Session2.SessionInfoListener callback3;

        private InteractiveLoginCallback(Session2.SessionInfoListener callback) {
            super(callback);
            this.callback3 = callback;
        }

        @Override
        public final void onLoginFailed(Result result) {
            // Reports the failure to analytics and wraps it for the listener.
            final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.USM_LOGIN);
            // A 204 code counts as a partial login: the user is loaded and the session bound
            // before the error is passed on.
            if(summary.hasCode(ResultCode.Http204)) {
                SessionManager2.this.loadCurrentUser();
            }

            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Unregisters first, so the callback leaves pendingCallbacks even when its
                    // result is dropped.
                    InteractiveLoginCallback.this.unregister();
                    if(!InteractiveLoginCallback.this.cancelled.get()) {
                        if(summary.hasCode(ResultCode.Http204)) {
                            // The listener gets the 204 error only after binding completes and
                            // state is PRE_LOGGED_IN.
                            SessionManager2.this.application.bindSession(SessionManager2.this.cachedUser, new CompletionCallback() {
                                @Override
                                public void onComplete() {
                                    SessionManager2.this.state = SessionState.PRE_LOGGED_IN;
                                    InteractiveLoginCallback.this.callback3.onInfoError(summary);
                                }
                            });
                        } else {
                            (new Object[1])[0] = "Login failed: " + summary.toString();
                            InteractiveLoginCallback.this.callback3.onInfoError(summary);
                        }

                    }
                }
            });
        }

        @Override
        public final void onLoginSucceeded() {
            if(this.autoLoginRequested) {
                Result enableLoginResult = MintLogin.enableAutomaticLogin(true);
                if(!ResultSummary.isSuccess(enableLoginResult)) {
                    AppLog.error("enableAutomaticLogin failed:  " + enableLoginResult.getResultCode().toString());
                }
            }

            // A service error recorded during app setup turns a successful login into an
            // UnknownSystemApplication error for the listener.
            final ResultSummary summary = SystemSettings.getInstance().getServiceError();
            Handler handler;
            Runnable runnable;
            if(!summary.isSuccess()) {
                AppLog.error("Application initialization failed: " + summary);
                handler = SessionManager2.this.mainHandler;
                runnable = new Runnable() {
                    @Override public void run() {
                        InteractiveLoginCallback.this.unregister();
                        if(!InteractiveLoginCallback.this.cancelled.get()) {
                            InteractiveLoginCallback.this.callback3.onInfoError(new ResultSummary(ResultCode.UnknownSystemApplication));
                        }

                    }
                };
            } else {
                // Loads the user on the calling thread so the cachedUser post is queued ahead of
                // the runnable posted below.
                SessionManager2.this.loadCurrentUser();
                handler = SessionManager2.this.mainHandler;
                runnable = new Runnable() {
                    @Override public void run() {
                        InteractiveLoginCallback.this.unregister();
                        if(!InteractiveLoginCallback.this.cancelled.get()) {
                            (new Object[1])[0] = "Login success";
                            // Binds with the user posted by loadCurrentUser, then sets
                            // PRE_LOGGED_IN before the listener's onInfoEmpty.
                            SessionManager2.this.application.bindSession(SessionManager2.this.cachedUser, new CompletionCallback() {
                                @Override
                                public void onComplete() {
                                    SessionManager2.this.state = SessionState.PRE_LOGGED_IN;
                                    InteractiveLoginCallback.this.callback3.onInfoEmpty();
                                }
                            });
                        }

                    }
                };
            }

            handler.post(runnable);
        }
    }

    /**
     * Shared base for the login callbacks: it forwards a request for more auth fields to the
     * listener's onInfoLoaded on the main thread.
     */
    private class AuthInfoCallback extends SessionManager2.BaseLoginCallback {
        private final Session2.SessionInfoListener callback;

        private AuthInfoCallback(Session2.SessionInfoListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onAuthenticationInfoRequired(AuthenticationInfoOptions authenticationInfoOptions, Result result) {
            // The options are converted here on the library's thread; only the listener call is
            // posted.
            final Map authInfo = AuthProfile.fromAuthOptions(authenticationInfoOptions);
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AuthInfoCallback.this.callback.onInfoLoaded(authInfo);
                }
            });
        }
    }

    /**
     * Whatever the outcome, the logout clears the local session, then calls onPairDone or
     * onPairFailed.
     */
    private final class LogoutCallback extends SessionManager2.BaseLoginCallback {
        private Session2.SessionPairListener callback;

        LogoutCallback(Session2.SessionPairListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onLogoutFailed(Result result) {
            // The wrapped summary is built to report the failure to analytics; the listener is
            // only told that it failed.
            final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.USM_LOGOUT);
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogoutCallback.this.unregister();
                    (new Object[1])[0] = "Failed logging out";
                    // A failed logout still clears cachedUser and state, so the app treats the
                    // user as logged out.
                    SessionManager2.this.clearSession();
                    LogoutCallback.this.callback.onPairFailed();
                }
            });
        }

        @Override
        public final void onLogoutSucceeded() {
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogoutCallback.this.unregister();
                    (new Object[1])[0] = "Successfully logged out";
                    SessionManager2.this.clearSession();
                    LogoutCallback.this.callback.onPairDone();
                }
            });
        }
    }

    /**
     * Unlike the login callbacks, this one ignores the cancelled flag and calls the listener
     * before unregistering.
     */
    private final class TermsAcceptanceCallback extends SessionManager2.BaseLoginCallback {
        private final Session2.SessionLoginListener callback;

        private TermsAcceptanceCallback(Session2.SessionLoginListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onAcceptTermsAndConditionsFailed(Result result) {
            final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.USM_ACCEPT_TERMS_AND_CONDITIONS);
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TermsAcceptanceCallback.this.callback.onLoginError(summary);
                    TermsAcceptanceCallback.this.unregister();
                }
            });
        }

        @Override
        public final void onAcceptTermsAndConditionsSucceeded() {
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TermsAcceptanceCallback.this.callback.onLoginSuccess();
                    TermsAcceptanceCallback.this.unregister();
                }
            });
        }
    }

    /**
     * Used for automatic login and for the credential task. On success it sets up analytics and
     * subscription settings, then moves the session to LOGGED_IN.
     */
    private final class LoginCallback extends SessionManager2.AuthInfoCallback {
        private final boolean autoLoginRequested;
        /**
         * Kept apart from the base class's private callback field so this class can read the
         * listener.
         */
        private final Session2.SessionInfoListener callback2;

        private LoginCallback(boolean autoLoginRequested, Session2.SessionInfoListener callback) {
            super(callback);
            this.autoLoginRequested = autoLoginRequested;
            this.callback2 = callback;
        }

        @Override
        public final void onLoginFailed(Result result) {
            final ResultSummary summary = ResultReporter.wrapAndReport(result, ServiceOperation.USM_LOGIN);
            SessionManager2.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoginCallback.this.unregister();
                    // A result is dropped when cancelActiveTasks has set the flag, as happens when
                    // a newer login has started.
                    if(!LoginCallback.this.cancelled.get()) {
                        (new Object[1])[0] = "Login failed: " + summary.toString();
                        LoginCallback.this.callback2.onInfoError(summary);
                    }

                }
            });
        }

        @Override
        public final void onLoginSucceeded() {
            if(this.autoLoginRequested) {
                Result enableLoginResult = MintLogin.enableAutomaticLogin(true);
                if(!ResultSummary.isSuccess(enableLoginResult)) {
                    AppLog.error("enableAutomaticLogin failed:  " + enableLoginResult.getResultCode().toString());
                }
            }

            // A recorded service error turns this success into an UnknownSystemApplication error
            // for the listener.
            final ResultSummary summary = SystemSettings.getInstance().getServiceError();
            Handler handler;
            Runnable runnable;
            if(!summary.isSuccess()) {
                AppLog.error("Application initialization failed: " + summary);
                handler = SessionManager2.this.mainHandler;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LoginCallback.this.unregister();
                        if(!LoginCallback.this.cancelled.get()) {
                            LoginCallback.this.callback2.onInfoError(new ResultSummary(ResultCode.UnknownSystemApplication));
                        }

                    }
                };
            } else {
                // Builds the analytics identity from the freshly loaded profile. A missing
                // encrypted user id attribute is sent as an empty string.
                UserProfile userProfile = SessionManager2.this.loadCurrentUser();
                String userId = userProfile.username;
                UserType userType = userProfile.type.getUserKind();
                NameValuePair userIdParam = userProfile.getAttribute("com.alvavia.mint.EncryptedUserId");
                final String encryptedUserId = userIdParam != null?userIdParam.value:"";
                Settings2 settingsBroker = SubscriptionCache.getInstance();
                // The profile is set as the settings listener before the subscription flag is
                // read.
                settingsBroker.setSettingsListener(userProfile);
                SubscriptionInfo tvSubscription = settingsBroker.getSettingsFlag("com.alvavia.mint.videos.subscription.TVSubscription");
                String encryptedSubscriptionId = "";
                // Without a TV subscription, or without its id attribute, the subscription id
                // stays empty.
                if(tvSubscription != null) {
                    encryptedSubscriptionId = "";
                    NameValuePair subscriptionId = tvSubscription.attributes.get("com.alvavia.mint.EncryptedSubscriptionId");
                    if(subscriptionId != null) {
                        encryptedSubscriptionId = subscriptionId.value;
                    }
                }

                AnalyticsTracker.getInstance().sendUserInformation(userId, userType, encryptedUserId, encryptedSubscriptionId);
                handler = SessionManager2.this.mainHandler;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LoginCallback.this.unregister();
                        if(!LoginCallback.this.cancelled.get()) {
                            (new Object[1])[0] = "Login success";
                            // A session bound earlier by an interactive login (PRE_LOGGED_IN) is
                            // unbound before the full bind.
                            if(SessionManager2.this.state == SessionManager2.SessionState.PRE_LOGGED_IN) {
                                SessionManager2.this.application.unbindSession();
                            }

                            SessionManager2.this.application.bindSession(SessionManager2.this.cachedUser, new CompletionCallback() {
                                @Override
                                public void onComplete() {
                                    // The state becomes LOGGED_IN only after bindSession
                                    // completes, and loginAutomatically keys its shortcut on
                                    // this value.
                                    SessionManager2.this.state = SessionState.LOGGED_IN;
                                    LoginCallback.this.callback2.onInfoEmpty();
                                }
                            });
                        }

                    }
                };
            }

            handler.post(runnable);
        }
    }

    /**
     * Background step before a credential login. It loads the front-end config and, when the
     * requested email matches the stored user, uses the stored automatic-login flag; it then
     * starts a LoginCallback-based login.
     */
    private final class MaintainAutoLoginTask extends AsyncTask {
        private final String email;
        private final String password;
        private final LoginMethod method;
        /**
         * Not final: doInBackground may overwrite the rememberMe value with the library's stored
         * flag.
         */
        private boolean autoLoginEnabled;
        private final AuthProfile authInfo;
        private final GeoPoint location;
        private final Session2.SessionInfoListener callback;

        MaintainAutoLoginTask(String email, String password, LoginMethod method, boolean autoLoginEnabled, GeoPoint location, Session2.SessionInfoListener callback) {
            this.email = email;
            this.password = password;
            this.method = method;
            this.autoLoginEnabled = autoLoginEnabled;
            // Always null here, so the parameters are built from the location alone.
            this.authInfo = null;
            this.location = location;
            this.callback = callback;
        }

        @Override
        protected final Object doInBackground(Object... objects) {
            SessionManager2.this.application.loadFrontEndConfig();
            User user = new User();
            MintProfile.getUser(user);
            String currentEmail = user.getEmailAddress();
            (new Object[1])[0] = "maintainAutoLogin requested:  current user is " + currentEmail + ", authenticating " + this.email;
            // Only when the same user logs in again does the stored flag override the requested
            // one. A failed query keeps the requested value.
            if(currentEmail.equals(this.email)) {
                boolean[] isEnabled = new boolean[1];
                Result autoLoginResult = MintLogin.isAutomaticLoginEnabled(isEnabled);
                (new Object[1])[0] = "Is autoLogin currently enabled:  flag " + isEnabled[0] + ", result " + autoLoginResult.getResultCode().toString();
                if(ResultSummary.isSuccess(autoLoginResult)) {
                    this.autoLoginEnabled = isEnabled[0];
                }
            }

            return new ResultSummary(ResultCode.Success);
        }

        @Override
        protected final void onPostExecute(Object resultObj) {
            ResultSummary result = (ResultSummary)resultObj;
            // Clears the field first, so cancelActiveTasks does not cancel a finished task.
            SessionManager2.this.activeLoginTask = null;
            if(this.isCancelled()) {
                (new Object[1])[0] = "Login canceled. Result: " + result;
            } else {
                if(result.isSuccess()) {
                    SessionManager2.LoginCallback loginCallback = SessionManager2.this.new LoginCallback(this.autoLoginEnabled, this.callback);
                    // With a location, the parameters carry a GeoLocation; otherwise an empty
                    // LoginParameters is sent. Both calls pass the chosen login method.
                    if(this.authInfo != null || this.location != null) {
                        LoginParameters parameters = SessionManager2.buildLoginParameters(this.authInfo, this.location);
                        MintLogin.beginLogin(this.email, this.password, loginCallback, parameters, this.method);
                        return;
                    }

                    MintLogin.beginLogin(this.email, this.password, loginCallback, new LoginParameters(), this.method);
                } else {
                    (new Object[1])[0] = "Login failed: " + result;
                    AnalyticsTracker.getInstance().sendError(result.detail.message, "", ServiceOperation.USM_LOGIN);
                    this.callback.onInfoError(result);
                }
            }

        }
    }

    /**
     * Every login, logout and terms callback registers itself on creation, so each must call
     * unregister or it stays in pendingCallbacks.
     */
    private class BaseLoginCallback extends LoginCallbackInterface {
        /**
         * Set only by cancelActiveTasks and read by the runnables before they call a listener.
         */
        AtomicBoolean cancelled = new AtomicBoolean(false);

        BaseLoginCallback() {
            SessionManager2.this.pendingCallbacks.add(this);
        }

        public final void unregister() {
            SessionManager2.this.pendingCallbacks.remove(this);
        }
    }

    /**
     * Asks the library to recover a password on a background thread and reports the outcome to the
     * listener on the main thread.
     */
    private final class RecoverPasswordTask extends AsyncTask {
        private final String email;
        private final Session2.SessionRefreshListener callback;

        private RecoverPasswordTask(String email, Session2.SessionRefreshListener callback) {
            this.email = email;
            this.callback = callback;
        }

        @Override
        protected final Object doInBackground(Object... params) {
            // The session token's string is passed as the email argument. The result is reported
            // to analytics in the background, before the main-thread step.
            Result result = MintLogin.recoverPassword(this.email);
            return ResultReporter.wrapAndReport(result, ServiceOperation.USM_RECOVER_PASSWORD);
        }

        @Override
        protected final void onPostExecute(Object resultObj) {
            ResultSummary result = (ResultSummary)resultObj;
            // Clears the field so a later recoverPassword does not try to cancel this finished
            // task.
            SessionManager2.this.activeRecoverTask = null;
            if(this.isCancelled()) {
                (new Object[1])[0] = "Recovery password canceled. Result: " + result.toString();
            } else {
                if(result.isSuccess()) {
                    (new Object[1])[0] = "Recovery password success";
                    this.callback.onRefreshDone();
                } else {
                    (new Object[1])[0] = "Recovery password failed: " + result.toString();
                    this.callback.onRefreshError(result);
                }

            }
        }
    }

    /**
     * Starts a session for a user who is already signed in. It loads the user and analytics
     * identity in the background, then binds the session and sets LOGGED_IN.
     */
    final class SessionSetupTask extends AsyncTask {
        final Session2.SessionStartListener callback;

        private SessionSetupTask(Session2.SessionStartListener callback) {
            this.callback = callback;
        }

        @Override
        protected final Object doInBackground(Object... objects) {
            // Its cachedUser post is queued before onPostExecute runs on the main thread, so the
            // bind below uses this user.
            UserProfile userProfile = SessionManager2.this.loadCurrentUser();

            String userId = userProfile.username;
            UserType userType = userProfile.type.getUserKind();
            NameValuePair userIdParam = userProfile.getAttribute("com.alvavia.mint.EncryptedUserId");
            String encryptedUserId = userIdParam != null?userIdParam.value:"";
            Settings2 settingsBroker = SubscriptionCache.getInstance();
            settingsBroker.setSettingsListener(userProfile);
            SubscriptionInfo tvSubscription = settingsBroker.getSettingsFlag("com.alvavia.mint.videos.subscription.TVSubscription");
            String encryptedSubscriptionId = "";
            if(tvSubscription != null) {
                NameValuePair subscriptionIdParam = tvSubscription.attributes.get("com.alvavia.mint.EncryptedSubscriptionId");
                if(subscriptionIdParam != null) {
                    encryptedSubscriptionId = subscriptionIdParam.value;
                }
            }

            AnalyticsTracker.getInstance().sendUserInformation(userId, userType, encryptedUserId, encryptedSubscriptionId);
            return null;
        }

        @Override
        protected final void onPostExecute(Object o) {
            // As in LoginCallback, a PRE_LOGGED_IN session is unbound before the full bind.
            if(SessionManager2.this.state == SessionState.PRE_LOGGED_IN) {
                SessionManager2.this.application.unbindSession();
            }

            // onStartDone runs only after binding completes and state is LOGGED_IN.
            SessionManager2.this.application.bindSession(SessionManager2.this.cachedUser, new CompletionCallback() {
                @Override
                public void onComplete() {
                    SessionManager2.this.state = SessionState.LOGGED_IN;
                    SessionSetupTask.this.callback.onStartDone();
                }
            });
        }
    }
}
