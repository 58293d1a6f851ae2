/*
 * Implements PlaybackCallback for the screen that prepares playback. Loading is shown as a
 * progress dialog and preparation or remote results as toasts. Bookmark, timeshift and device
 * choices are alert dialogs whose buttons run the caller's Runnables or RemotePlaybackCallback.
 * Each dialog has its own field that also acts as a guard: while the field is non-null a repeated
 * prompt is ignored, and the matching hide or dismiss method closes the dialog and clears the
 * field. Opened and advisory results launch ClientMediaPlayerActivity with the given bundle, and
 * the detail callbacks and onStarted are left empty here for subclasses.
 */
package app.player.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import app.dialog.CustomAlertDialog;
import app.dialog2.ProgressDialog;
import app.model.ResultSummary;

import callbacks.PlaybackCallback;
import callbacks.RemotePlaybackCallback;

import device.DeviceInfo;

import com.alvavia.android.flowpanama.ClientMediaPlayerActivity;
import com.alvavia.android.flowpanama.R;

import app.player.core.PlayerLauncher;

public class PlaybackDialogs implements PlaybackCallback {

    /**
     * Protected so subclasses can act on the hosting screen, for example by finishing it.
     */
    protected final Activity activity;
    /**
     * Each of these four fields is null whenever no dialog of its kind is showing.
     */
    private ProgressDialog loadingDialog;
    private CustomAlertDialog bookmarkDialog;
    private CustomAlertDialog timeshiftDialog;
    private CustomAlertDialog deviceDialog;

    public PlaybackDialogs(Activity activity) {
        this.activity = activity;
    }

    /**
     * Resolves the string resource on the activity, then shows it. length is Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    private void showToast(int resId, int length) {
        String text = activity.getString(resId);
        Toast.makeText(activity, text, length).show();
    }

    @Override
    public final void showLoading() {
        // hideLoading clears this field. Until then, further calls are ignored.
        if (loadingDialog != null) {
            return;
        }
        // Stored so that hideLoading dismisses exactly this dialog and clears the guard.
        loadingDialog = (ProgressDialog) new ProgressDialog.Builder(activity)
                .setTitle(R.string.playback_dialog_title_loading)
                .setIndeterminate()
                .setMessageFormatted(R.string.common_message_loading)
                .show();
    }

    @Override
    public void onOpened(Bundle bundle) {
        // Not final, unlike onAdvisory, which launches the same activity the same way. A subclass
        // can therefore handle an opened result differently.
        PlayerLauncher.launch(activity, bundle, ClientMediaPlayerActivity.class);
    }

    @Override
    public final void onErrorAsset(ResultSummary summary) {
        // Asset, open, preview, schedule and channel failures all show the same long toast; the
        // summary is not read.
        showToast(R.string.playback_preparing_error_message_common, Toast.LENGTH_LONG);
    }

    @Override
    public final void onOpenFailed(ResultSummary summary) {
        showToast(R.string.playback_preparing_error_message_common, Toast.LENGTH_LONG);
    }

    @Override
    public final void onErrorPreview(ResultSummary summary) {
        showToast(R.string.playback_preparing_error_message_common, Toast.LENGTH_LONG);
    }

    @Override
    public final void onErrorSchedule(ResultSummary summary) {
        showToast(R.string.playback_preparing_error_message_common, Toast.LENGTH_LONG);
    }

    @Override
    public final void onErrorChannel(ResultSummary summary) {
        showToast(R.string.playback_preparing_error_message_common, Toast.LENGTH_LONG);
    }

    @Override
    public final void promptBookmark(
            final Runnable onContinue, final Runnable onNegative, final Runnable onCancelled) {
        // A second bookmark prompt is dropped while one is showing; its three Runnables are never
        // run.
        if (bookmarkDialog != null) {
            return;
        }
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The caller's action runs before the dismiss, while the field is still set. A
                // promptBookmark issued from inside the action is therefore ignored.
                onContinue.run();
                dismissBookmarkDialog();
            }
        };

        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                onNegative.run();
                dismissBookmarkDialog();
            }
        };

        // Back or outside-touch cancellation runs the cancel action and then clears the field,
        // like the buttons do.
        final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                onCancelled.run();
                dismissBookmarkDialog();
            }
        };

        // The field is assigned only after the dialog is built and shown. The positive button
        // continues from the bookmark and the negative button declines it.
        bookmarkDialog = new CustomAlertDialog.Builder(activity, R.style.AlertDialog)
                .setTitle(R.string.playback_dialog_title_bookmark_continue)
                .setMessageFormat(R.string.playback_dialog_message_bookmark_continue)
                .setPositiveButton(R.string.button_ok, positiveListener)
                .setNegativeButton(R.string.button_no, negativeListener)
                .setOnCancelListener2(onCancelListener)
                .show();
    }

    @Override
    public final void promptRemote(DeviceInfo[] devices, final RemotePlaybackCallback listener) {
        // Only one device picker is shown at a time; a repeated call returns without touching the
        // listener.
        if (deviceDialog != null) {
            return;
        }

        // devices must be non-null. Row 0 is this device, followed by one row per remote device,
        // so the list has devices.length + 1 rows. Example: two devices give rows [my device,
        // name0, name1]; an empty array offers only this device.
        int i = 0;
        CharSequence[] items = new CharSequence[devices.length + 1];
        items[0] = activity.getString(R.string.playback_dialog_label_my_device);
        while (i < devices.length) {
            items[i + 1] = devices[i].deviceName;
            ++i;
        }
        final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Row 0 declines remote playback and row n selects devices[n - 1]; for
                    // example, tapping row 2 calls onSelect(1). With a null listener the tap only
                    // closes the dialog.
                    if (which == 0) {
                        listener.onDecline();
                    } else {
                        listener.onSelect(which - 1);
                    }
                }
                dismissDeviceDialog();
            }
        };

        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                // A cancel is reported as onDismiss, which is separate from declining through row
                // 0.
                if (listener != null) {
                    listener.onDismiss();
                }
                dismissDeviceDialog();
            }
        };

        deviceDialog = new CustomAlertDialog.Builder(activity, R.style.AlertDialog)
                .setTitle(R.string.playback_dialog_title_select_device)
                .setItems(items, clickListener)
                .setOnCancelListener2(cancelListener)
                .show();
    }

    @Override
    public final void hideLoading() {
        // Hiding without a shown dialog does nothing. Clearing the field lets the next showLoading
        // create a new dialog.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public final void onAdvisory(Bundle bundle) {
        PlayerLauncher.launch(activity, bundle, ClientMediaPlayerActivity.class);
    }

    @Override
    public final void promptRestart(
            final Runnable fromStart, final Runnable fromLive, final Runnable onCancelled) {
        // Guards the timeshift choice like the other prompts. The positive button restarts from
        // the beginning and the negative button joins live.
        if (timeshiftDialog != null) {
            return;
        }

        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                fromStart.run();
                dismissTimeshiftDialog();
            }
        };

        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                fromLive.run();
                dismissTimeshiftDialog();
            }
        };

        final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                onCancelled.run();
                dismissTimeshiftDialog();
            }
        };

        timeshiftDialog = new CustomAlertDialog.Builder(activity, R.style.AlertDialog)
                .setTitle(R.string.playback_dialog_title_select_timeshift)
                .setMessageFormat(R.string.playback_dialog_message_select_timeshift)
                .setPositiveButton(R.string.button_restart, positiveListener)
                .setNegativeButton(R.string.button_live, negativeListener)
                .setOnCancelListener2(onCancelListener)
                .show();
    }

    @Override
    public final void onRemoteDecisionFailed() {
        // Remote decision failures use a short toast, while remote playback success and failure
        // below use long ones.
        showToast(R.string.playback_dialog_error_message_remote_decision, Toast.LENGTH_SHORT);
    }

    @Override
    public final void onRemoteSucceeded() {
        showToast(R.string.playback_dialog_success_message_remote_playback, Toast.LENGTH_LONG);
    }

    @Override
    public final void onRemoteFailed() {
        showToast(R.string.playback_dialog_error_message_remote_playback, Toast.LENGTH_LONG);
    }

    @Override
    public final void onBookmarkError(ResultSummary resultSummary) {
        // Bookmark and restart decision errors both show short toasts and ignore the summary.
        showToast(R.string.playback_dialog_error_message_bookmark_decision, Toast.LENGTH_SHORT);
    }

    @Override
    public final void onRestartError(ResultSummary resultSummary) {
        showToast(R.string.playback_dialog_error_message_tstv_decision, Toast.LENGTH_SHORT);
    }

    /**
     * The detail callbacks and onStarted are empty here, so they do nothing unless a subclass such
     * as FinishingPlaybackUi overrides them.
     */
    @Override
    public void onOpenFailedDetail(ResultSummary resultSummary) {
    }

    @Override
    public void onRemoteFailedDetail() {
    }

    @Override
    public void onErrorAssetDetail(ResultSummary resultSummary) {
    }

    @Override
    public void onRemoteSucceededDetail() {
    }

    @Override
    public void onErrorPreviewDetail(ResultSummary resultSummary) {
    }

    @Override
    public void onRemoteDecisionFailedDetail() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onErrorScheduleDetail(ResultSummary resultSummary) {
    }

    /**
     * Does nothing when no bookmark dialog is showing. Clearing the field lets the next
     * promptBookmark show a dialog again.
     */
    public final void dismissBookmarkDialog() {
        if (bookmarkDialog != null) {
            bookmarkDialog.dismiss();
            bookmarkDialog = null;
        }
    }

    /**
     * Does nothing when no device picker is showing; afterwards promptRemote can open a new one.
     */
    public final void dismissDeviceDialog() {
        if (deviceDialog != null) {
            deviceDialog.dismiss();
            deviceDialog = null;
        }
    }

    /**
     * Does nothing when no timeshift dialog is showing; afterwards promptRestart can open a new
     * one.
     */
    public final void dismissTimeshiftDialog() {
        if (timeshiftDialog != null) {
            timeshiftDialog.dismiss();
            timeshiftDialog = null;
        }
    }
}
