package app.login2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.assets.SettingsManager;
import app.fragments.NavigableFragment;
import app.fragments.PageFragment;
import app.fragments.RootPage;
import app.login.AuthProfile;
import app.login.ConnectionMode;
import app.model.ResultSummary;
import app.network.Gallery;
import app.network.Session2;
import app.profile.login.LoginCompletedEvent;
import app.profile.login.ProfileIntroFragment;
import app.profiles.ProfileListPresenter;
import app.settings.UserAccount;
import app.user.UserProfile;
import services.SessionManager2;

import java.util.Map;

/**
 * First page of the login screen. It starts with the automatic login (IptvLoginFragment), or with
 * the login form when automatic login is off in classic mode, and routes the outcome: identity
 * fields when the service asks for them, the terms and conditions when they are to be accepted,
 * then the profile list, the profile introduction, or the end of the login.
 */
public class LoginRouterFragment extends NavigableFragment<LoginContainerFragment> {
    /**
     * Shared with ProfileIntroFragment, which stores the never-ask-again choice.
     */
    private static final String PREFERENCES_FILE = "LoginSharedPreferences";

    private boolean forceProfileListShowing;

    public LoginRouterFragment() {
        super(LoginContainerFragment.class);
    }

    @Override
    public void extractParams(Bundle params) {
        forceProfileListShowing = params.getBoolean("ForceProfileListShowing");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated page keeps the nested page it had.
        if (savedInstanceState != null) return;

        final Session2 loginManager = SessionManager2.getInstance();
        if (loginManager.getSessionConfig() == ConnectionMode.CLASSIC
                && loginManager.getSessionState() != Session2.SessionState.LOGGED_IN
                && !loginManager.isAutomaticLoginEnabled()) {
            showLoginForm();
        } else {
            showPage(new IptvLoginFragment.IptvLoginFragmentFactory()
                    .putBoolean("ForceProfileListShowing", forceProfileListShowing)
                    .build());
        }
    }

    private void showPage(PageFragment page) {
        backHandler.showOnly(page, page.getClass().getName());
    }

    private void showRootPage(RootPage page) {
        getRootNavigationManager().substituteTop(page, page.getClass().getName());
    }

    final void showLoginForm() {
        showPage(new LoginFormFragment.LoginFormFragmentFactory().build());
    }

    /**
     * The identity form offers every option the service listed. Cancel is offered only to a user
     * who is already logged in.
     */
    final void showIdentityForm(Map<String, AuthProfile> profiles, boolean forceProfileList) {
        final boolean loggedIn = SessionManager2.getInstance().getSessionState() == Session2.SessionState.LOGGED_IN;
        showPage(new MyIdFragment.MyIdFragmentFactory()
                .putParcelableArray("AuthenticationInfoList", profiles.values().toArray(new AuthProfile[profiles.size()]))
                .putBoolean("ForceProfileListShowing", forceProfileList)
                .putBoolean("HasCancel", loggedIn)
                .build());
    }

    /**
     * After a login: the terms and conditions if they are still to be accepted; otherwise the
     * profile list when it was asked for or the connection is not classic; otherwise the profile
     * introduction or the end of the login.
     */
    final void onLoggedIn(boolean forceProfileList) {
        final Session2 loginManager = SessionManager2.getInstance();
        if (loginManager.isTermsAcceptanceRequired()) {
            showPage(new TermsAndConditionsFragment.TermsAndConditionsFragmentFactory().build());
        } else if (forceProfileList || loginManager.getSessionConfig() != ConnectionMode.CLASSIC) {
            showRootPage(new ProfileListPresenter.PresenterFactory()
                    .putBoolean("ForceProfileListShowing", forceProfileList)
                    .build());
        } else {
            offerProfileIntroduction();
        }
    }

    /**
     * An owner or administrator who has no other profile yet, and room for more, is offered to
     * create one, unless they asked never to be asked again.
     */
    private void offerProfileIntroduction() {
        final Context context = getActivity();
        final UserProfile user = SessionManager2.getInstance().getSessionUser();
        final boolean neverShow = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .getBoolean("NeverShowProfileIntroduction", false);
        if (neverShow || user == null || !user.isOwnerOrAdmin()) {
            completeLogin();
            return;
        }
        SettingsManager.getInstance().loadUsers(false, new Gallery.GalleryListListener() {
            @Override
            public void onUsersLoaded(UserAccount[] accounts, int remaining) {
                if (accounts.length <= 1 && remaining > 0) {
                    showRootPage(new ProfileIntroFragment());
                } else {
                    completeLogin();
                }
            }

            @Override
            public void onUsersError(ResultSummary summary) {
                completeLogin();
            }
        });
    }

    private void completeLogin() {
        getApplication().eventBus.publish(new LoginCompletedEvent());
    }
}
