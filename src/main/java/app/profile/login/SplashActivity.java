/*
 * Launch screen that requests permissions, loads the aggregated configuration and routes on the
 * result. PermissionListener starts the load once nothing is denied. handleInitResult opens the
 * main screen for a logged-in session and the login screen otherwise. On failure it shows a
 * non-cancelable error dialog whose close button finishes the activity; ordinary failures also get
 * a try-again button that repeats the load through RetryListener. The event-bus subscription lasts
 * from onCreate to onDestroy.
 */
package app.profile.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import services.SessionManager2;
import app.assets.MessageBridge;
import app.config.InitStatus;
import app.dialog.CustomAlertDialog;
import app.dialog2.AlertDialog;
import app.fragments.PermissionActivity;
import app.fragments.PermissionRequester;
import app.messagebus.BusMessage;
import app.network.Session2;
import app.ui.LocalizedMessageMap;
import app.ui.ScreenOrientation;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.ClientActivityMain;
import com.alvavia.android.flowpanama.R;

/**
 * The splash page
 */
public class SplashActivity extends PermissionActivity {

    /**
     * Initialization starts only when none of these is denied.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Built per instance because each listener holds this activity.
     */
    private final PermissionRequester.PermissionResultCallback permissionListener
            = new PermissionListener(this);

    private final DialogInterface.OnClickListener exitListener
            = new ExitListener(this);

    private DialogInterface.OnClickListener retryListener
            = new RetryListener(this);

    /**
     * Copies the launching intent's action and data onto i so a link survives the splash. Without
     * a launch action, ACTION_MAIN is set and no data is copied.
     */
    private void applyLaunchAction(Intent i) {
        Intent startIntent = getIntent();
        if (startIntent == null || startIntent.getAction() == null) {
            i.setAction(Intent.ACTION_MAIN);
            return;
        }
        i.setAction(startIntent.getAction());
        i.setData(startIntent.getData());
    }

    final void handleInitResult(InitStatus status) {
        if (status == InitStatus.SUCCESSFUL) {
            // Paired with onStop in onPause.
            AnalyticsTracker.getInstance().onStart();
            if (AnalyticsTracker.getInstance().enabled) {
                final BusMessage launchMessage = new BusMessage("LaunchUI");
                MessageBridge.getInstance().sendMessage(launchMessage);
            }
            // SUCCESSFUL
            Intent intent;
            // A LOGGED_IN session goes straight to the main screen; every other state opens login.
            if (SessionManager2.getInstance().getSessionState() == Session2.SessionState.LOGGED_IN) {
                intent = new Intent(this, ClientActivityMain.class);
                applyLaunchAction(intent);
            } else {
                intent = new Intent(this, ClientActivityLogin.class);
                applyLaunchAction(intent);
                // setFlags replaces all flags with CLEAR_TOP alone, so an existing login activity
                // in the task is reused with those above it cleared rather than stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            finish();
        } else {
            if (AnalyticsTracker.getInstance().enabled) {
                final BusMessage errorLaunchMessage = new BusMessage("LaunchUIError");
                // The reported code is 0 whichever failure status arrived.
                errorLaunchMessage.putInt("ErrorCode", 0);
                MessageBridge.getInstance().sendMessage(errorLaunchMessage);
            }

            // Not cancelable, so the dialog can be left only through its buttons.
            CustomAlertDialog.Builder b = new AlertDialog.Builder(this)
                                                  .setTitle(R.string.application_init_error_title)
                                                  .setIcon(R.drawable.ic_dialog_alert_vector)
                                                  .setNegativeButton(R.string.button_close_application, exitListener)
                                                  .setCancelable(false);
            // Only the final branch adds the try-again button; an old client version or an
            // incompatible ABI offers just the close button.
            if (status == InitStatus.OLD_CLIENT_VERSION) {
                b.setMessage(
                        LocalizedMessageMap.getOldVersionMessage(
                                this,
                                "minVersionRequirementFailure"
                        )
                );
            } else if (status == InitStatus.INCOMPATIBLE_ABI) {
                b.setMessageFormat(R.string.application_init_error_message_incompatible_abi);
            } else {
                b.setMessageFormat(R.string.application_init_error_message)
                        .setPositiveButton(R.string.button_try_again, retryListener);
            }
            b.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity was only brought to the front (FLAG_ACTIVITY_BROUGHT_TO_FRONT),
        // it is finished right away.
        int appResumedFlag = 0x400000;
        if ((getIntent().getFlags() & appResumedFlag) != 0) {
            // app is not being fully created so finish immediately
            finish();
            return;
        }

        MintApplication app = (MintApplication) getApplication();
        app.eventBus.subscribe(this);

        // The outcome arrives through permissionListener, which continues initialization.
        permissions.requestPermissions(REQUIRED_PERMISSIONS, permissionListener);

        // requestFeature must be called before setContentView, which is why it comes before the
        // layout below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ScreenOrientation.lockOrientation(this);
        setContentView(R.layout.splash);
    }

    @Override
    protected void onDestroy() {
        MintApplication app = (MintApplication) getApplication();
        app.eventBus.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the tracker started by handleInitResult after a successful initialization.
        AnalyticsTracker.getInstance().onStop();
        super.onPause();
    }
}
