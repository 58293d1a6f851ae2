/*
 * Drives the settings page's three-page switcher and the dialogs and toasts that report on
 * settings. The list's SettingsAdapter is built from the action handler, either in
 * setActionHandler when a view exists or later in showSettings. showSettings then swaps in rows
 * from SettingRows.createRows and switches to the list. Methods that look up the view or a context
 * return quietly when it is missing.
 */
package settings2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;

import app.challenge.ManualInputAction;
import app.config2.CredentialRule;
import app.dialog2.AlertDialog;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.model.ResultSummary;
import app.settings.CategorizedItem;
import app.settings.Setting;
import app.settings.UserAccount;
import app.settings2.SettingKey;
import app.ui.ResourceIdLookup;
import password.PasswordChangeDialog;
import password.PasswordEnterDialog;

/**
 * The settings page of ListItemFactory. Its switcher shows page 0 while loading, page 1 with the
 * rows, and page 2 with a message instead of rows.
 */
public class SettingDetailsView extends BaseView {
    /**
     * Child indices of the SettingSwitcher ViewAnimator, so they must match the order of its
     * children in the layout.
     */
    private static final int PAGE_LOADING = 0;
    private static final int PAGE_LIST = 1;
    private static final int PAGE_MESSAGE = 2;

    /**
     * Kept so showSettings can build the adapter when setActionHandler ran before the list
     * existed.
     */
    private SettingActionHandler actionHandler;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.setting_details, container, false);
    }

    /**
     * Switches the animator and returns the child now shown, so callers can fill it; returns null
     * without a view, which every caller checks.
     */
    private View showPage(int page) {
        if (view == null) return null;
        final ViewAnimator switcher = (ViewAnimator) view.findViewById(R.id.SettingSwitcher);
        switcher.setDisplayedChild(page);
        return switcher.getChildAt(page);
    }

    private ListView findList() {
        return view == null ? null : (ListView) view.findViewById(R.id.SettingList);
    }

    /**
     * The rows are bound to the handler, so it must be set before showSettings.
     */
    final void setActionHandler(SettingActionHandler handler) {
        actionHandler = handler;
        final ListView list = findList();
        // Replaces any adapter already set on the list with one bound to the new handler.
        if (list != null) list.setAdapter(new SettingsAdapter(handler));
    }

    /**
     * A message resource of 0 keeps the default loading text.
     */
    final void showLoading(int messageResId) {
        final View page = showPage(PAGE_LOADING);
        // The page switch still happens for 0; only the text update is skipped.
        if (page == null || messageResId == 0) return;
        ((TextView) page.findViewById(R.id.LoadingMessage)).setText(messageResId);
    }

    /**
     * One row per item; items that no row type shows are left out.
     */
    final void showSettings(CategorizedItem[] items) {
        final ListView list = findList();
        if (list == null) return;
        // The existing adapter is reused across calls and is created here only when the list has
        // none yet.
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        if (adapter == null) {
            adapter = new SettingsAdapter(actionHandler);
            list.setAdapter(adapter);
        }
        // Rows are replaced wholesale and the adapter is told to redraw. Items without a row type
        // are dropped, so five items with one unsupported give four rows, and positions need not
        // match item indices.
        adapter.rows = SettingRows.createRows(items);
        adapter.notifyDataSetChanged();
        // The list page is shown only after its rows are in place.
        showPage(PAGE_LIST);
    }

    final void showMessage(CharSequence message) {
        // The message page child is itself the TextView, unlike the loading page, which holds
        // LoadingMessage inside it.
        final View page = showPage(PAGE_MESSAGE);
        if (page == null) return;
        ((TextView) page).setText(message);
    }

    /**
     * A toast of the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    final void showMessage(int duration, int messageResId, Object... args) {
        showToast(duration, messageResId, args);
    }

    final void showMessage(int duration, CharSequence message) {
        showToast(duration, message);
    }

    /**
     * A failed load: the error replaces the rows.
     */
    final void showError(ResultSummary result) {
        // Formats the result's detail with the generic failed-to-get message and shows it on the
        // message page in place of the list.
        showMessage(formatMessage(result.detail, R.string.setting_error_failed_to_get));
    }

    final void showErrorDialog(ErrorMessage error, int messageResId, Object[] args) {
        final Context context = getContext();
        // Once the view has lost its context, no dialog is shown.
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setTitle(R.string.title_failed)
                .setIcon(R.drawable.ic_dialog_alert_vector)
                .setMessage(formatMessage(error, messageResId, args))
                .setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener) null)
                .show();
    }

    final void showSuccess(int titleResId, int messageResId, Object[] args) {
        showDialog(titleResId, messageResId, args);
    }

    /**
     * The message resource is formatted with the setting's localized name.
     */
    final void showUpdateError(ErrorMessage error, int messageResId, SettingKey type, Object[] args) {
        final Context context = getContext();
        if (context == null) return;
        // Passes the setting's localized name as the format argument of messageResId.
        showError(error, messageResId, ResourceIdLookup.getLocalizedString(context, type));
    }

    final void showUserDeleted(UserAccount account) {
        showToast(Toast.LENGTH_LONG, R.string.setting_delete_user_ok, account.displayName);
    }

    /**
     * Shows the error on the edit field of the setting's row, if that row is on screen.
     */
    final void showSettingError(Setting setting, ErrorMessage error) {
        final ListView list = findList();
        if (list == null) return;
        // Rows tag their Value control with their setting, so the tag leads to the control. A row
        // off screen has no view, and the instanceof check then skips it.
        final View field = list.findViewWithTag(setting);
        if (field instanceof TextView) {
            ((TextView) field).setError(formatMessage(error, R.string.setting_update_error,
                    ResourceIdLookup.getLocalizedString(field.getContext(), setting.getType())));
        }
    }

    final void clearErrors() {
        final ListView list = findList();
        if (list == null) return;
        // Only the rows currently laid out as children of the list are cleared.
        for (int i = 0, count = list.getChildCount(); i < count; i++) {
            final View value = list.getChildAt(i).findViewById(R.id.Value);
            if (value instanceof TextView) ((TextView) value).setError(null);
        }
    }

    /**
     * Asks for the password that a step action needs. The listener receives the
     * PasswordEnterDialog.
     */
    final void showManualInput(ManualInputAction action, DialogInterface.OnClickListener listener) {
        final Context context = getContext();
        if (context == null) return;
        final PasswordEnterDialog.Builder builder = new PasswordEnterDialog.Builder(context);
        // Only the first of the action's inputs configures the dialog; with none, the builder
        // keeps its defaults.
        if (action.inputs.length > 0) builder.withOptions(action.inputs[0]);
        builder.setTitle(R.string.enter_password_value)
                .setPositiveButton(R.string.button_ok, listener, false)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /**
     * Asks for a new password or PIN following the secondary rule, and for the current one when a
     * primary rule is given. The listener receives the PasswordChangeDialog.
     */
    final void showPasswordAuthorization(SettingKey type, CredentialRule primary, CredentialRule secondary,
                                         DialogInterface.OnClickListener listener) {
        final Context context = getContext();
        if (context == null) return;
        final PasswordChangeDialog.Builder builder = new PasswordChangeDialog.Builder(context);
        final PasswordChangeDialog.PasswordChangeOptions options = builder.options;
        // The hint for the current field comes from the primary rule's own strings, separate from
        // the secondary's strings used below.
        if (primary != null) {
            options.currentVisible = true;
            options.currentInputType = primary.getWeight();
            options.currentMaxLength = primary.maxLength;
            options.currentHint = PasswordDialogStrings.fromSetting(primary).getCurrentHint(context);
        }
        final PasswordDialogStrings strings = PasswordDialogStrings.fromSetting(secondary);
        // Length limits and the too-short message apply only with a secondary rule, while the
        // hints and errors below are set in both cases.
        if (secondary != null) {
            options.newInputType = secondary.getWeight();
            options.newMaxLength = secondary.maxLength;
            options.minLength = secondary.minLength;
            options.tooShortError = strings.getTooShortLabel(context, secondary);
        }
        options.newHint = strings.getNewHint(context);
        options.retypeHint = strings.getConfirmHint(context);
        options.emptyError = strings.getEmptyNotAllowed(context);
        options.mismatchError = strings.getMismatchLabel(context);
        // The title names the setting being changed by its localized name.
        builder.setTitle(PasswordDialogStrings.enterNewPasswordText(context,
                        ResourceIdLookup.getLocalizedString(context, type)))
                .setPositiveButton(R.string.button_ok, listener)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
