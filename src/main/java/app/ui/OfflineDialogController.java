package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog2.AlertDialog;
import app.network.Tracker;

import com.alvavia.android.flowpanama.R;

/**
 * Shows the offline dialog over an activity while the network is down (tracker event 2) and
 * dismisses it when the network is back (event 1).
 */
public final class OfflineDialogController implements Tracker.TrackerListener {

	public Activity activity;
	public Dialog dialog;

	public OfflineDialogController(final Activity activity) {
		this.activity = activity;
		this.dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.offline_dialog_title)
				.setIcon(R.drawable.ic_dialog_alert_vector)
				.setMessageFormat(R.string.offline_dialog_message)
				.setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener) null)
				.create();
	}

	@Override
	public void onConnectivityChanged(final int event) {
		if (event != 2) {
			dismissDialog();
			return;
		}
		if (activity == null || activity.isFinishing() || dialog == null || dialog.isShowing()) return;
		dialog.show();
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}
}
