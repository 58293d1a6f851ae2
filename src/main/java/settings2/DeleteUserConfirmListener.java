/*
 * Answers a delete-user challenge. On OK it shows a progress dialog, fills the stored challenge
 * with the password typed into the dialog, submits it for the account with the fragment's
 * deleteListener, then closes the dialog.
 */
package settings2;

import android.content.DialogInterface;

import com.alvavia.android.flowpanama.R;

import app.assets.SettingsManager;
import app.challenge.ManualInputAction;
import app.settings.UserAccount;
import password.PasswordEnterDialog;

final class DeleteUserConfirmListener implements DialogInterface.OnClickListener {
    private final ManualInputAction challenge;
    private final ListItemFactory fragment;
    private final UserAccount user;

    DeleteUserConfirmListener(ListItemFactory fragment, ManualInputAction challenge, UserAccount user) {
        this.fragment = fragment;
        this.challenge = challenge;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListItemFactory owner = fragment;
        ManualInputAction deleteChallenge = challenge;
        UserAccount account = this.user;
        // Each of deleteListener's three callbacks dismisses this progress dialog. A further
        // challenge builds a new one of these listeners, so the steps can repeat.
        owner.dialogInterface.showProgress(R.string.common_please_wait, R.string.setting_deleting_user);
        // The cast holds only for a dialog opened through showManualInput as a
        // PasswordEnterDialog; any other dialog type throws ClassCastException here.
        PasswordEnterDialog passwordDialog = (PasswordEnterDialog) dialog;
        ManualInputAction filledChallenge = deleteChallenge.withValues(passwordDialog.getPasswordText());
        SettingsManager.getInstance().submitDeleteUserChallenge(account, filledChallenge, owner.deleteListener);
        passwordDialog.dismiss();
    }
}
