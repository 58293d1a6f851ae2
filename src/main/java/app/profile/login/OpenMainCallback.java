/*
 * Finishes the login-completed path once the session has started: it dismisses and clears the
 * initialization dialog, if one is shown, and opens the main screen.
 */
package app.profile.login;

import app.network.Session2;

final class OpenMainCallback implements Session2.SessionStartListener {

    private final LoginActivity activity;

    OpenMainCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartDone() {
        ProfileLoginViews state = activity.loginState;
        if (state.navigator != null) {
            state.navigator.dismiss();
            state.navigator = null;
        }
        activity.openMainScreen();
    }
}
