/*
 * Logs the user out after trying to pair the session. It shows an indeterminate progress dialog
 * titled with the menu item name and starts pairing. On either pairing result it dismisses the
 * dialog and calls the activity's logout. The logout analytics event is sent right after pairing
 * starts, without waiting for the result.
 */
package app.main;

import app.analytics.AnalyticsTracker;
import services.SessionManager2;
import app.catalog.Identifier;
import app.dialog2.ProgressDialog;
import app.network.Session2;
import actions.Action;

import com.alvavia.android.flowpanama.R;

final class LogOutAction implements Action {
    private final NavigationEntry owner;
    private final NavigationController host;
    private final Identifier item;

    LogOutAction(NavigationEntry owner, NavigationController host, Identifier item) {
        this.owner = owner;
        this.host = host;
        this.item = item;
    }


    @Override
    public final void execute() {

        MainActivity activity = host.activity;

        // pair, even if it fails we should log out
        ProgressDialog progressDialog = (ProgressDialog) new ProgressDialog.Builder(activity)
                .setTitle(item.name)
                .setIndeterminate()
                .setMessageFormatted(R.string.login_progress_initial_message, new Object[0])
                .show();

        // pair before logout
        SessionManager2.getInstance().pairSession(new Session2.SessionPairListener() {

            // Both callbacks share this method, so success and failure end the same way. The
            // dialog is dismissed before the activity logs out.
            private void dismissAndLogout() {

                // dismiss the progress if needed
                progressDialog.dismiss();

                // logout
                LogOutAction.this.host.activity.logout();
            }

            @Override
            public final void onPairDone() {
                dismissAndLogout();
            }

            @Override
            public final void onPairFailed() {
                dismissAndLogout();
            }
        });

        AnalyticsTracker.getInstance().sendLogout();

    }
}
