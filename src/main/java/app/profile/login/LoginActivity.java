/*
 * Hosts the login flow. On a fresh start it pushes the login router fragment. From onCreate to
 * onDestroy it listens on the application event bus for finish, login-completed and PIN events,
 * routing to the main or forgot-password screen. Between onResume and onPause it runs crash
 * collection, registers the crash manager and keeps an offline dialog controller attached to
 * connectivity changes. When login completes before the session exists, it shows a progress dialog
 * and starts the session; OpenMainCallback then dismisses that dialog and opens the main screen.
 */
package app.profile.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.assets.AppInfoManager;
import app.assets.ConnectivityWatcher;
import services.SessionManager2;
import app.assets.MessageBridge;
import app.assets.ModuleRegistry;
import app.config.BaseApplication;
import app.crashreport.CrashLogStore;
import app.dialog2.ProgressDialog;
import app.fragments.NavigationActivity;
import app.login2.LoginRouterFragment;
import app.messagebus.BusMessage;
import app.model.ResultSummary;
import app.network.Session2;
import app.ui.OfflineDialogController;
import app.ui.ScreenOrientation;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.ClientActivityForgotPassword;
import com.alvavia.android.flowpanama.ClientActivityMain;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.result.ResultCode;

import net.engio.mbassy.listener.Handler;

public abstract class LoginActivity extends NavigationActivity {

    /**
     * Read from resources in onCreate and reused in onResume for crash registration, so onCreate
     * must have run first.
     */
    private String hockeyAppId;

    // holds this activity and the progress dialog shown while the session starts
    final ProfileLoginViews loginState = new ProfileLoginViews();

    // reacts to connectivity changes while the activity is resumed
    private OfflineDialogController sessionTracker;

    // filters and stores native crash reports
    CrashLogStore crashReporter = new CrashLogStore();

    @Override
    protected final int getLayoutId() {
        return android.R.id.content;
    }

    /**
     * Forwards the launching intent's action and data to the main screen so a link that reached
     * login is handed on. With no action the main screen starts plainly. A negative request code
     * means no result is expected, and finishing removes login from the back stack.
     */
    final void openMainScreen() {
        Intent mainIntent = new Intent(this, ClientActivityMain.class);
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                mainIntent.setAction(action);
                mainIntent.setData(intent.getData());
            }
        }

        if (AnalyticsTracker.getInstance().enabled) {
            final BusMessage message = new BusMessage("SignIn");
            MessageBridge.getInstance().sendMessage(message);
        }

        startActivityIfNeeded(mainIntent, -1);
        finish();
    }

    @Handler
    public void handleMessage(FinishEvent event) {
        finish();
    }


    @Handler
    public void handleMessage(LoginCompletedEvent event) {
        Session2 sessionManager = SessionManager2.getInstance();
        // In the PRE_LOGGED_IN state the session is started first and the main screen opens from
        // its callback; in any other state it opens at once.
        if (sessionManager.getSessionState() == Session2.SessionState.PRE_LOGGED_IN) {
            // show the initialization progress dialog
            if (loginState.navigator == null && loginState.dialog != null) {
                loginState.navigator = (ProgressDialog) new ProgressDialog.Builder(loginState.dialog)
                        .setProgressTitle(R.string.login_dialog_initialization_title)
                        .setIndeterminate()
                        .setProgressMessage(R.string.login_dialog_initialization_message)
                        .show();
            }

            // The callback clears navigator, so a later login-completed event can show the dialog
            // again.
            sessionManager.startSession(new OpenMainCallback(this));
        } else {
            openMainScreen();
        }
    }

    @Handler
    public void handleMessage(PinEnteredEvent event) {
        Intent intent = new Intent(this, ClientActivityForgotPassword.class);
        // The user name is prefilled; the "UserName" key must match
        // ForgotPasswordActivity.
        intent.putExtra("UserName", event.userName);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updates the language before recreate rebuilds the activity with the new configuration.
        AppInfoManager.getInstance().updateLanguage();
        recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenOrientation.lockOrientation(this);

        if (AnalyticsTracker.getInstance().enabled) {
            final BusMessage message = new BusMessage("LoginScreenDisplayed");
            MessageBridge.getInstance().sendMessage(message);
        }

        sessionTracker = new OfflineDialogController(this);
        BaseApplication app = (BaseApplication) getApplication();
        // Paired with the unsubscribe in onDestroy; the @Handler methods receive events only in
        // between.
        app.eventBus.subscribe(this);
        ModuleRegistry.getInstance().initializeModules(app);
        hockeyAppId = getString(R.string.app_hockeyapp_id);
        net.hockeyapp.android.UpdateManager.register(this, hockeyAppId);


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isSlow = false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int type = info.getSubtype();
            // Only these older low-bandwidth cellular subtypes count as slow. Wi-Fi, no active
            // network and faster mobile types leave isSlow false.
            isSlow = (type == TelephonyManager.NETWORK_TYPE_GPRS
                         || type == TelephonyManager.NETWORK_TYPE_EDGE
                         || type == TelephonyManager.NETWORK_TYPE_CDMA
                         || type == TelephonyManager.NETWORK_TYPE_1xRTT
                         || type == TelephonyManager.NETWORK_TYPE_IDEN
                     );
        }

        if (isSlow) {
            ResultSummary result = new ResultSummary(ResultCode.NetworkProblems);
            ProfileLoginViews state = loginState;
            String code = result.detail.message;
            if (state.dialog != null) {
                // getStringOr is given the result's detail message and the slow-network string as
                // the fallback text.
                String message = StringUtils.getStringOr(state.dialog, code, R.string.login_slow_network_notification);
                Toast.makeText(state.dialog, message, Toast.LENGTH_LONG).show();
            }
        }

        // Later handlers use this as the context for the initialization progress dialog.
        loginState.dialog = this;

        // Only a fresh start pushes the router fragment; a recreate with saved state does not push
        // it again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Defaults to false when there is no intent or no extra, and is handed to the router
            // fragment under the same key.
            boolean showProfileList = (
                    intent != null
                    ? intent.getBooleanExtra("ForceProfileListShowing", false)
                    : false
            );

            Bundle bundle = new Bundle();
            bundle.putBoolean("ForceProfileListShowing", showProfileList);

            LoginRouterFragment loginFragment = new LoginRouterFragment();
            loginFragment.setArguments(bundle);
            backStack.push(loginFragment);
        }
    }

    @Override
    protected void onDestroy() {
        sessionTracker = null;
        ((BaseApplication) getApplication()).eventBus.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Undoes the listener added in onResume and closes any dialog the controller shows, so
        // none is left over a paused screen.
        ConnectivityWatcher.getInstance().removeTrackerListener(sessionTracker);
        sessionTracker.dismissDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new task is created on every resume, since an AsyncTask instance can execute only
        // once.
        new LogCollectTask(this).execute();
        // The crash manager gets CrashDescriptionProvider, which attaches this package's log
        // output as the report description.
        net.hockeyapp.android.CrashManager.register(this, hockeyAppId, new CrashDescriptionProvider(this));

        // The listener is added before the initial state is pushed, so a change arriving in
        // between still reaches the controller.
        ConnectivityWatcher.getInstance().addTrackerListener(sessionTracker);
        // Sends the current connectivity right away: 1 when connected, 2 otherwise.
        sessionTracker
                .onConnectivityChanged(
                        ConnectivityWatcher.getInstance().isConnected()
                        ? 1
                        : 2
                );
    }
}
