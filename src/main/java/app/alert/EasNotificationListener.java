/*
 * Turns incoming notifications into the emergency alert screen. onNotification ignores anything
 * that is not an AlertNotification with a body. If any of its per-language infos is marked for
 * immediate or intrusive broadcast, it starts ClientActivityEmergencyAlert once, passing the
 * notification under the "EASNotification" extra that EasActivity reads. isEmergency is shared
 * with EasAlertFragment, which uses it to pick the languages to show.
 */
package app.alert;

import android.app.Activity;
import android.content.Intent;

import com.alvavia.android.flowpanama.ClientActivityEmergencyAlert;

import alert.AlertInfo2;
import alert.AlertMessage;
import alert.AlertNotification;

import app.logging.AppLog;
import app.network.Accounts;

import bms.notification.BmsNotificationItem;

import java.util.Map;

public final class EasNotificationListener implements Accounts.AccountVerifier {

	private final Activity activity;

	public EasNotificationListener(Activity activity) {
		this.activity = activity;
	}

	public static boolean isEmergency(AlertInfo2 info) {
		return info.broadcastImmediately ||
			info.broadcastIntrusive;
	}

	@Override
	public final void onNotification(BmsNotificationItem notification) {
		if (!(notification instanceof AlertNotification)) {
			AppLog.error("Listener for com.ericsson.zodiac.eas.alert called for " + notification + ":  ignoring");
			return;
		}

		AlertNotification easNotification = (AlertNotification) notification;
		AlertMessage message = easNotification.alert;
		if (message == null || message.infos == null) {
			AppLog.error("Listener for com.ericsson.zodiac.eas.alert called without alert body:  ignoring");
			return;
		}

		for (Map.Entry<String, AlertInfo2> item : message.infos.entrySet()) {
			AlertInfo2 info = item.getValue();
			// The break launches one activity per notification, however many infos qualify.
			if (isEmergency(info)) {
				Intent easActivityIntent = new Intent(this.activity, ClientActivityEmergencyAlert.class);
				easActivityIntent.putExtra("EASNotification", easNotification);
				this.activity.startActivity(easActivityIntent);
				break;
			}
		}
	}

	@Override
	public final boolean isRelevant(AlertInfo2 info) {
		// A null info is never relevant.
		if (info == null) {
			return false;
		}
		return isEmergency(info);
	}
}
