/*
 * Reacts to a session logout caused by an authentication error by showing an alert on the given
 * MainActivity. Pressing OK calls MainActivity.logout, which resets the sessions and opens the
 * login screen. MainActivity registers this listener with SessionManager2 at the end of onCreate
 * and removes it in onDestroy.
 */
package app.main;

import android.content.DialogInterface;

import app.dialog2.AlertDialog;
import app.network.Session2;

import com.alvavia.android.flowpanama.R;

final class AuthErrorListener implements Session2.SessionLogoutListener {
    private final MainActivity activity;

    AuthErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogoutDone() {
        final MainActivity activity = this.activity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.logout_authentication_error_title)
                .setIcon(R.drawable.ic_dialog_alert_vector)
                .setMessage(R.string.logout_authentication_error_message)
                .setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                activity.logout();
                            }
                        })
                .show();
    }
}
