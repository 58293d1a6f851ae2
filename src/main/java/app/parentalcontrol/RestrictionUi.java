package app.parentalcontrol;

import android.content.Context;
import android.content.DialogInterface;

import app.MintApplication;
import app.config2.CredentialRule;
import app.dialog2.ProgressDialog;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import password.PasswordEnterDialog;

import com.alvavia.android.flowpanama.R;

/**
 * Handles managing Ui widgets for an {@link UnlockController} for the duration of its use.
 *
 * <p>These UI widgets are shown on the context of the provided {@link BaseView}.
 */
public final class RestrictionUi {

    /**
     * Read directly by OverlapUnblockController's listener to show toasts on the same view.
     */
    final BaseView host;

    /**
     * Controls showing and hiding of a progress dialog.
     */
    private ProgressDialog progressDialog;


    public RestrictionUi(BaseView host) {
        this.host = host;
    }

    /**
     * Gets the underlying application.
     * @return Null if the activity is not available.
     */
    public MintApplication getApplication() {
        // The view may have no context, so callers get null here; the unlock handlers capture this
        // value once, at construction.
        final Context context = host.getContext();
        return context == null ? null : (MintApplication) context.getApplicationContext();
    }

    public void showError(ErrorMessage detail, int errorMessageId) {
        host.showError(detail, errorMessageId);
    }

    /**
     * Shows a dialog asking for a parental credential.
     * @param message the message to present to the user explaining why the parental credential
     *                should be entered.
     * @param clickListener callback when the user confirms the credential entry.
     */
    public void showUnlockDialog(
            String message,
            CredentialRule parentalPin,
            DialogInterface.OnClickListener clickListener) {
        final Context activity = host.getContext();
        // Without a context no dialog appears, the click listener is never called, and the unlock
        // attempt ends with no callback.
        if(activity == null) {
            return;
        }
        // Cancel has no listener, so cancelling leaves progress hidden and notifies neither the
        // gate nor the listener.
        new PasswordEnterDialog.Builder(activity)
                .withOptions(parentalPin)
                .setTitle(R.string.media_restriction_dialog_title_blocked_content)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, clickListener)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /**
     * Shows a progress indicator dialog, dismissing one that is already shown.
     */
    public void showProgress() {
        // Dismiss any earlier indicator first, so a retry after PIN entry does not stack a second
        // dialog.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        Context activity = host.getContext();

        if(activity == null) {
            return;
        }

        progressDialog = (ProgressDialog) new ProgressDialog.Builder(activity)
                .setMessageResource(R.string.common_please_wait)
                .setIndeterminate()
                .setMessageFormatted(R.string.media_restriction_dialog_message_unblocking)
                .show();
    }

    /**
     *  Hides a progress indicator dialog previously shown by {@link #showProgress()}, or does
     *  nothing if no progress indicator dialog is currently shown.
     */
    public void hideProgress() {
        // Repeated calls do nothing, because the field is cleared below after dismissing.
        if(progressDialog == null) {
            return;
        }

        progressDialog.dismiss();
        progressDialog = null;
    }

}
