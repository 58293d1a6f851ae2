/*
 * Submit handler of the forgot-password form. It trims the email text and validates it. If it
 * passes, the handler shows a progress dialog and starts password recovery with a token built from
 * that text, and RecoverCallback receives the outcome. Invalid input only shows a toast.
 */
package app.profile.login;

import android.view.View;
import android.widget.Toast;

import services.SessionManager2;
import app.dialog2.ProgressDialog;
import app.network.Session2;

import com.alvavia.android.flowpanama.R;

final class SubmitClickListener implements View.OnClickListener {

    final ForgotPasswordActivity activity;

    SubmitClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (isUserNameValid(activity.emailField.getText().toString().trim())) {

            // Must be assigned before recoverPassword, since both RecoverCallback paths dismiss it
            // unconditionally.
            activity.progressDialog = new ProgressDialog.Builder(activity)
                    .setProgressTitle(R.string.recover_password_progress_title)
                    .setIndeterminate()
                    .setProgressMessage(R.string.login_progress_initial_message)
                    .show();

            // The field is read and trimmed again, which gives the same text that was just
            // validated as long as the field has not changed.
            Session2.SessionToken token = new Session2.SessionToken(activity.emailField.getText().toString().trim());
            Session2 loginManager = SessionManager2.getInstance();
            loginManager.recoverPassword(token, new RecoverCallback(activity));
        }
    }

    private boolean isUserNameValid(String userName) {
        boolean validInput = false;
        int msg;

        // The name arrives trimmed, so whitespace-only input also counts as empty.
        if (userName.length() == 0) {
            msg = R.string.login_error_empty_user_name;
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        } else {
            String[] tokens = userName.split("@");
            if (tokens.length != 2) {
                msg = R.string.login_error_incorrect_user_name;
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            } else {
                validInput = true;
            }
        }

        return validInput;
    }
}
