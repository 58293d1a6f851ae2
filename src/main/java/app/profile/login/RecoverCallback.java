/*
 * Receives the password-recovery outcome for ForgotPasswordActivity. Both paths dismiss the
 * progress dialog that SubmitClickListener stored in progressDialog. Success shows an alert whose
 * OK button closes the screen. Failure shows an alert with the result's message or a common
 * fallback, and stores that alert in progressDialog so cancel can dismiss it.
 */
package app.profile.login;

import android.content.DialogInterface;

import app.dialog2.AlertDialog;
import app.model.ResultSummary;
import app.network.Session2;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;

final class RecoverCallback implements Session2.SessionRefreshListener {

    final ForgotPasswordActivity activity;

    RecoverCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshDone() {
        activity.progressDialog.dismiss();

        int title = R.string.title_success;
        int message = R.string.recover_password_message_recover_success;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessageFormat(message)
                .setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(
                                    DialogInterface dialog,
                                    int which
                            ) {
                                // Closing here leaves the reset flow once recovery has succeeded.
                                activity.finish();
                            }
                        }
                );

        builder.show();
    }

    @Override
    public final void onRefreshError(ResultSummary result) {
        activity.progressDialog.dismiss();

        // Falls back to the common recovery error string when no text comes from the result's
        // detail message.
        String msg = StringUtils.getStringOr(
                activity,
                result.detail.message,
                R.string.recover_password_error_message_common
        );

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        activity.progressDialog = builder.setTitle(R.string.title_failed)
                .setIcon(R.drawable.ic_dialog_alert_vector)
                .setMessage(msg)
                .setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener) null)
                .show();
    }
}
