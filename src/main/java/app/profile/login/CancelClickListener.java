/*
 * Closes the forgot-password screen from its cancel button, first dismissing whichever dialog the
 * activity still holds, whether the progress dialog or a failure alert.
 */
package app.profile.login;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final ForgotPasswordActivity activity;

    CancelClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.finish();
    }
}
