/*
 * Hosts the signed-in part of the app. It sends users without a logged-in session to the splash
 * screen, wires the navigation drawer, opens either profile setup or the first available page, and
 * returns to the login screen on logout. NavigationController holds the drawer state and menu
 * logic, and this class drives it from lifecycle callbacks; onDestroy drops the references that
 * onCreate set. Listeners for connectivity, media buttons and emergency alerts are added in
 * onResume and removed in onPause, so they are active only while the activity is in the
 * foreground.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AdapterView;

import app.MintApplication;
import app.alert.EasNotificationListener;
import app.analytics.AnalyticsTracker;
import app.assets.AppInfoManager;
import app.assets.ConnectivityWatcher;
import app.assets.EmergencyAlertSubscriber;
import services.SessionManager2;
import app.assets.MessageBridge;
import app.assets.SettingsManager;
import app.fragments.BaseActivity;
import app.fragments.RootNavigationManager;
import app.messagebus.BusMessage;
import app.network.Accounts;
import app.network.Session2;
import app.profile.setup.ProfileSetupPresenter;
import app.user.UserProfile;
import app.ui.OfflineDialogController;
import app.ui.ScreenOrientation;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.ClientActivitySplash;
import com.alvavia.android.flowpanama.ClientMediaButtonEventReceiver;
import com.alvavia.android.flowpanama.R;

/**
 * The top-level Android UI component. The {@code MainActivity} has one
 * child controller: {@link NavigationController}.
 */
public abstract class MainActivity extends BaseActivity {

    /**
     * Created together with the activity, so its drawer and listeners exist before onCreate fills
     * in the drawer views.
     */
    private final NavigationController navigationController =
            new NavigationController(this);

    /**
     * Shows the authentication error dialog when the session logs out; it is registered at the end
     * of onCreate and removed in onDestroy.
     */
    private Session2.SessionLogoutListener  sessionListener =
            new AuthErrorListener(this);
    private Accounts.AccountVerifier alertListener = new EasNotificationListener(this);

    /**
     * Created in onCreate and released in onDestroy; onResume and onPause add it as a connectivity
     * listener and remove it again.
     */
    private OfflineDialogController timeoutDialog;

    /**
     * The extra uses the same key that ProfileListPresenter.extractParams reads, where it stops a
     * single profile from being logged in automatically. CLEAR_TOP removes any activities above an
     * existing login activity, and finish removes this one.
     */
    final void navigateToLogin() {
        final Intent intent = new Intent(this, ClientActivityLogin.class);
        intent.putExtra("ForceProfileListShowing", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();
    }

    /**
     * Session state is reset in the application and in the session manager before navigating, so
     * the login screen starts without a session.
     */
    public final void logout() {
        ((MintApplication) getApplication()).resetSessions();
        SessionManager2.getInstance().clearSession();
        navigateToLogin();
    }

    /**
     * The signed-in user's own profile was deleted, so the session ends and the login opens.
     */
    public final void onSessionUserDeleted() {
        logout();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; the default handling runs only when the drawer
        // is closed.
        if (navigationController.drawer.closeDrawerIfOpen()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final AppInfoManager infoManager = AppInfoManager.getInstance();
        // Runs before the rebuild because rebuildMenu reads the category titles through getString.
        infoManager.updateLanguage();

        final NavigationController controller = navigationController;
        controller.drawer.toggle.onConfigurationChanged(newConfig);
        controller.drawer.toggle.syncState();
        controller.rebuildMenu();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenOrientation.lockOrientation(this);

        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // The analytics message is sent only when tracking is enabled. It is sent before the
        // session check, so it goes out even when the activity then leaves for the splash screen.
        if (tracker.enabled) {
            final String messageType = "coreUIDisplayed";
            final BusMessage message = new BusMessage(messageType);

            final MessageBridge bridge = MessageBridge.getInstance();
            bridge.sendMessage(message);
        }

        // Created before the session check, so onDestroy finds it even when onCreate returns
        // early.
        timeoutDialog = new OfflineDialogController(this);

        final Session2.SessionState state = SessionManager2.getInstance().getSessionState();
        // Without a logged-in session the activity hands over to the splash screen and stops here,
        // skipping all of the drawer setup below.
        if (state != Session2.SessionState.LOGGED_IN) {
            Intent newIntent = new Intent(this, ClientActivitySplash.class);
            startActivity(newIntent);
            finish();
            return;
        }

        final NavigationController controller = navigationController;
        final DrawerBackHandler drawer = controller.drawer;
        final MainActivity activity = controller.activity;
        // The order matters: the toggle needs the layout and the toolbar first, and the layout
        // then reports its open and close events to the toggle.
        drawer.drawerLayout = (DrawerLayout) activity.findViewById(R.id.RootDrawer);
        final DrawerLayout drawerLayout = drawer.drawerLayout;
        final Drawable shadow = ContextCompat.getDrawable(drawerLayout.getContext(), R.drawable.vertical_shadow);
        drawerLayout.setDrawerShadow(shadow, GravityCompat.START);
        drawer.toolbar = (Toolbar) activity.findViewById(R.id.Toolbar);
        drawer.toggle = new DrawerToggle(drawer, activity, drawer.toolbar, drawer.drawerLayout,
                new HamburgerArrowDrawable(activity));
        drawer.drawerLayout.setDrawerListener(drawer.toggle);
        // Each activity gets a fresh adapter, which stays empty until rebuildMenu fills it.
        drawer.navigator = new DockingMenuAdapter();
        final AdapterView menuList = (AdapterView) drawer.drawerLayout.findViewById(R.id.docking_menu_list);
        menuList.setAdapter(drawer.navigator);
        menuList.setOnItemClickListener(drawer.itemClickListener);
        // The first build has no selected profile, so only unrestricted items appear until
        // loadSessionUser reports the session user.
        controller.rebuildMenu();

        final SettingsManager settingsManager = SettingsManager.getInstance();
        // The result arrives at profileSelectionListener, which stores the profile and rebuilds
        // the menu; an error stores null instead.
        settingsManager.loadSessionUser(controller.profileSelectionListener);

        UserProfile selectedProfile = SessionManager2.getInstance().getSessionUser();
        // A session user on a first login goes straight to profile setup. Otherwise the initial
        // page opens only on an empty back stack, so a restored stack is kept.
        if(selectedProfile.firstLogin) {
            RootNavigationManager navManager = controller.activity.backStack;
            ProfileSetupPresenter page = new ProfileSetupPresenter.ProfileSetupPresenterFactory().build();
            navManager.showOnlyByTag(page);
        } else if(controller.activity.backStack.topTag() == null) {
            controller.showInitialPage();
        }

        final MintApplication application = (MintApplication) getApplication();
        // Lets NavigationController's handleMessage methods receive SimpleEvent and
        // AccountUpdateEvent from the application bus.
        application.eventBus.subscribe(navigationController);

        SessionManager2.getInstance().addLogoutListener(sessionListener);
    }

    @Override
    protected void onDestroy() {

        final SessionManager2 manager = SessionManager2.getInstance();
        // Removed first, so a logout that arrives during teardown no longer shows a dialog on this
        // activity.
        manager.removeLogoutListener(sessionListener);

        final OfflineDialogController dialogController = timeoutDialog;
        // The offline controller is emptied and then dropped, so after destruction it holds
        // neither the dialog nor this activity.
        dialogController.dialog.dismiss();
        dialogController.dialog = null;
        dialogController.activity = null;
        timeoutDialog = null;

        final NavigationController controller = navigationController;
        ((MintApplication) controller.activity.getApplication()).eventBus.unsubscribe(controller);
        final DrawerBackHandler drawer = controller.drawer;
        drawer.drawerLayout = null;
        drawer.toolbar = null;
        drawer.toggle = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Undoes the three registrations made in onResume: the connectivity listener (any offline
        // dialog shown is also dismissed), the media button receiver and the alert subscription.
        ConnectivityWatcher.getInstance().removeTrackerListener(timeoutDialog);
        timeoutDialog.dismissDialog();

        final ComponentName mediaReceiver = new ComponentName(
                this,
                ClientMediaButtonEventReceiver.class);
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.unregisterMediaButtonEventReceiver(mediaReceiver);

        EmergencyAlertSubscriber.getInstance().unsubscribe(
                    "com.ericsson.zodiac.eas.alert",
                    alertListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Uses the toggle and toolbar set in onCreate. The toolbar's navigation button goes to
        // navigationClickListener, which closes the drawer, lets the back stack handle the press,
        // or opens the drawer.
        navigationController.drawer.toggle.syncState();
        navigationController.drawer.toolbar.setNavigationOnClickListener(
                navigationController.navigationClickListener);

        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ConnectivityWatcher connectivityWatcher = ConnectivityWatcher.getInstance();

        Session2.SessionState state = SessionManager2.getInstance().getSessionState();
        // A session that ended while the activity was paused sends the user back to the login
        // screen.
        if(state != Session2.SessionState.LOGGED_IN) {
            logout();
        }

        connectivityWatcher.addTrackerListener(timeoutDialog);
        // Pushes the current state at once, so the dialog does not wait for a change: 1 when
        // connected, 2 otherwise.
        timeoutDialog.onConnectivityChanged(
                connectivityWatcher.isConnected()
                ? 1
                : 2);

        final ComponentName mediaReceiver = new ComponentName(
                this,
                ClientMediaButtonEventReceiver.class);
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(mediaReceiver);

        final EmergencyAlertSubscriber subscriber = EmergencyAlertSubscriber.getInstance();
        subscriber.subscribeToAlerts(alertListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        final String key = "WORKAROUND_FOR_BUG_19917_KEY";
        final String value = "WORKAROUND_FOR_BUG_19917_VALUE";
        outState.putString(key, value);
        super.onSaveInstanceState(outState);
    }
}
