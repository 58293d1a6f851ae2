/*
 * Carries the details of a failed content protection step reported by the player: the error text,
 * the media track type, the license acquisition URL and message, and an integer status with its
 * text. FACTORY reads each of these from the JSON payload through an ExceptionPrintingJSONObject
 * and the timestamp through DateUtil. It then passes them to the constructor, whose parameter
 * order differs from the order the fields are declared in.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

public class ContentProtectionErrorEvent extends PlayerEvent<ContentProtectionErrorEvent> {
	private final String error;
	private final String licenseAcquisitionMessage;
	private final String licenseAcquisitionURL;
	private final String mediaTrackType;
	/**
	 * The only numeric detail, read with getInt; the other five are read as strings.
	 */
	private final int status;
	private final String statusText;

	/**
	 * @hide
	 */
	ContentProtectionErrorEvent(EventType<ContentProtectionErrorEvent> type, Date timeStamp, String mediaTrackType, String error, String licenseAcquisitionURL, int status, String statusText, String licenseAcquisitionMessage) {
		super(type, timeStamp);
		this.mediaTrackType = mediaTrackType;
		this.error = error;
		this.licenseAcquisitionURL = licenseAcquisitionURL;
		this.status = status;
		this.statusText = statusText;
		this.licenseAcquisitionMessage = licenseAcquisitionMessage;
	}

	public String getError() {
		return error;
	}

	public String getLicenseAcquisitionMessage() {
		return licenseAcquisitionMessage;
	}

	public String getLicenseAcquisitionURL() {
		return licenseAcquisitionURL;
	}

	public String getMediaTrackType() {
		return mediaTrackType;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<ContentProtectionErrorEvent> FACTORY = new PlayerEventFactory<ContentProtectionErrorEvent>() {
		@Override
		public final ContentProtectionErrorEvent createEvent(final JavaScript javaScript, final EventTypeImpl<ContentProtectionErrorEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			// The arguments follow the constructor's parameter order, not the field order above.
			// Five of the six values are Strings, so swapping two of them would still compile and
			// would silently store, for example, the URL as the error text.
			return new ContentProtectionErrorEvent(eventType,
					DateUtil.extractEventDate(json),
					epJson.getString("mediaTrackType"),
					epJson.getString("error"),
					epJson.getString("licenseAcquisitionURL"),
					epJson.getInt("status"),
					epJson.getString("statusText"),
					epJson.getString("licenseAcquisitionMessage")
			);
		}
	};
}
