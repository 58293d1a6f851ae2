package alert;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.VectorUtils;
import app.util.ParcelUtils;
import bms.notification.BmsNotificationItem;

import com.alvavia.mint.console.framework.bms.eas.EmergencyAlertNotification;

import java.util.Map;

/**
 * Concrete notification item representing an emergency alert
 */
public final class AlertNotification extends BmsNotificationItem {
	/**
	 * Android looks this factory up by the field name CREATOR, so the name must stay unchanged or
	 * the class can no longer be unparceled.
	 */
	public static final Parcelable.Creator<AlertNotification> CREATOR = new Parcelable.Creator<AlertNotification>() {
		@Override
		public AlertNotification createFromParcel(final Parcel source) {
			return new AlertNotification(source);
		}

		@Override
		public AlertNotification[] newArray(final int size) {
			return new AlertNotification[size];
		}
	};

	/** The headlines of this alert */
	private final Map<String, String> headlines;
	/** URI of the alert */
	private final String alertUri;
	/** The SGC code of the alert */
	private final String sgcCode;
	/** MD5 hash of the alert */
	private final String md5Hash;
	/** The parsed alert message, or null if not available */
	public final AlertMessage alert;

	public AlertNotification(final Parcel source) {
		// The base class fields come first in the parcel, and the reads below must keep the exact
		// order that writeToParcel uses.
		super(source);

		headlines = ParcelUtils.readStringMap(source);
		alertUri = source.readString();
		sgcCode = source.readString();
		md5Hash = source.readString();
		// The class loader of AlertMessage lets the nested parcelable resolve. A null alert
		// written by writeParcelable reads back as null.
		alert = source.readParcelable(
				AlertMessage.class.getClassLoader());
	}

	/** Constructor that includes the parsed alert message */
	public AlertNotification(final EmergencyAlertNotification notification,
			final AlertMessage alert) {
		super(notification);
		headlines = VectorUtils.toMap(notification.getHeadlines());
		alertUri = notification.getAlertUri();
		sgcCode = notification.getSgcCode();
		md5Hash = notification.getMd5Hash();
		this.alert = alert;
	}

	/** Constructor without a parsed alert message */
	public AlertNotification(final EmergencyAlertNotification notification) {
		super(notification);
		headlines = VectorUtils.toMap(notification.getHeadlines());
		alertUri = notification.getAlertUri();
		sgcCode = notification.getSgcCode();
		md5Hash = notification.getMd5Hash();
		alert = null;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Superclass data must be written before these fields so it mirrors the reading
		// constructor.
		super.writeToParcel(dest, flags);

		ParcelUtils.writeStringMap(dest, headlines);
		dest.writeString(alertUri);
		dest.writeString(sgcCode);
		dest.writeString(md5Hash);
		dest.writeParcelable(alert, flags);
	}
}
