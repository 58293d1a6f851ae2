/*
 * Drives the profile selection page. On the first view it shows the loading page and loads the
 * accounts, then displays them, and a ProfileFieldsEvent on the bus replaces them. A click on a
 * row goes to that row's dispatchTo. Login completes by publishing LoginCompletedEvent when
 * loading fails, or when there is exactly one account in automatic mode and the list was not
 * forced. Logout shows one progress dialog and pairs the session; either result replaces the page
 * with the login router. IPTV proxy mode has no logout button and does not consume back.
 */
package app.profiles;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.assets.SettingsManager;
import app.dialog2.ProgressDialog;
import app.profile.ProfileFieldsEvent;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.login.ConnectionMode;
import app.login2.LoginRouterFragment;
import app.model.ResultSummary;
import app.network.Gallery;
import app.network.Session2;
import app.profile.login.LoginCompletedEvent;
import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

/**
 * Displays a list of the user's profiles to allow the user to select one of them.
 */
public class ProfileListPresenter extends RootPage<ProfileListView> {

    /**
     * Read from the "ForceProfileListShowing" argument; when true, the list stays even with a
     * single profile.
     */
    private boolean forceProfileList;
    /**
     * Cached result of the last load or event; a recreated view shows it without loading again.
     */
    private UserAccount[] profiles;
    private int remainingProfiles;

    /**
     * Success and failure of the pairing end the same way: the progress dialog closes and the
     * login router replaces the top page.
     */
    private final Session2.SessionPairListener logoutListener =
            new Session2.SessionPairListener() {
                @Override
                public final void onPairDone() {
                    viewInterface.dismissProgress();
                    final LoginRouterFragment page = new LoginRouterFragment();
                    getNavigationManager().substituteTopByTag(page);
                }

                @Override
                public final void onPairFailed() {
                    viewInterface.dismissProgress();
                    final LoginRouterFragment page = new LoginRouterFragment();
                    getNavigationManager().substituteTopByTag(page);
                }
            };

    private final View.OnClickListener logoutClickListener =
            new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    logout();
                }
            };

    private final Gallery.GalleryListListener profileListListener =
            new Gallery.GalleryListListener() {
                @Override
                public final void onUsersError(ResultSummary error) {
                    // A failed account load does not block the user; login is completed instead of
                    // showing an empty list.
                    completeLogin();
                }

                @Override
                public final void onUsersLoaded(UserAccount[] accounts, int remainingProfiles) {
                    profiles = accounts;
                    ProfileListPresenter.this.remainingProfiles = remainingProfiles;
                    viewInterface.showProfiles(profiles, remainingProfiles);

                    // Example: with one account, AUTOMATIC mode and no forced list, the list is
                    // shown and login completes at once. With two accounts or a forced list, the
                    // page waits for a click.
                    if (accounts.length == 1 &&
                            SessionManager2.getInstance().getSessionConfig() == ConnectionMode.AUTOMATIC &&
                            !forceProfileList) {
                        completeLogin();
                    }
                }
            };

    private final AdapterView.OnItemClickListener profileItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Assumes every adapter row is a ProfileItem, which holds for the rows
                    // ItemFactory builds.
                    final ProfileItem item = (ProfileItem) parent.getItemAtPosition(position);
                    item.dispatchTo(ProfileListPresenter.this);
                }
            };

    public ProfileListPresenter() {
        super(ProfileListView.class);
    }

    final void completeLogin() {
        LoginCompletedEvent event = new LoginCompletedEvent();
        getApplication().eventBus.publish(event);
    }

    final void logout() {
        final ProfileListView view = viewInterface;
        // Only one progress dialog exists at a time; a repeated logout keeps the open one. Without
        // a context no dialog is shown, but pairing still starts.
        if (view.progressDialog == null) {
            final Context context = view.getContext();
            if (context != null) {
                final ProgressDialog.Builder builder = new ProgressDialog.Builder(context);
                builder.setTitle(R.string.logout_progress_title)
                        .setIndeterminate()
                        .setMessage(R.string.login_progress_initial_message);
                view.progressDialog = (ProgressDialog) builder.show();
            }
        }

        SessionManager2.getInstance().pairSession(logoutListener);
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker.getInstance().sendPageview(Screen.LOGIN_PROFILE_LIST);
    }

    @Override
    protected void extractParams(Bundle argBase) {
        // A missing key yields false.
        forceProfileList = argBase.getBoolean("ForceProfileListShowing");
    }

    @Handler
    public void handleMessage(ProfileFieldsEvent e) {
        profiles = e.profiles;
        remainingProfiles = e.remainingProfiles;
        viewInterface.showProfiles(profiles, remainingProfiles);
    }

    @Override
    public boolean onBackPressed() {
        // In IPTV proxy mode back is left to the default handling; otherwise it starts a logout
        // and is consumed.
        if (SessionManager2.getInstance().getSessionConfig() == ConnectionMode.IPTV_PROXY) {
            return false;
        }

        logout();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the unsubscribe in onDestroy, this lets handleMessage receive
        // ProfileFieldsEvent for as long as the presenter exists.
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onDestroy() {
        getApplication().eventBus.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        View.OnClickListener logoutListener = null;
        // A null listener hides the logout button in IPTV proxy mode.
        if (SessionManager2.getInstance().getSessionConfig() != ConnectionMode.IPTV_PROXY) {
            logoutListener = logoutClickListener;
        }
        viewInterface.setLogoutListener(logoutListener);

        final View content = viewInterface.view;
        if (content != null) {
            ProfileListView.findProfileList(content).setOnItemClickListener(profileItemClickListener);
        }

        // The first view starts on the loading page and loads the accounts; later views reuse the
        // cached list.
        if (profiles == null) {
            viewInterface.showPage(0);
            SettingsManager.getInstance().loadUsers(false, profileListListener);
        } else {
            viewInterface.showProfiles(profiles, remainingProfiles);
        }
    }

    public static final class PresenterFactory extends
            FragmentBuilder<ProfileListPresenter> {
        public PresenterFactory() {
            super(ProfileListPresenter.class);
        }
    }
}
