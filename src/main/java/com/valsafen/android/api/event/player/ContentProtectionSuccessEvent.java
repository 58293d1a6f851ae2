/*
 * Reports a successful content protection step for one media track. FACTORY wraps the JSON payload
 * in an ExceptionPrintingJSONObject and reads "mediaTrackType" as a string, while DateUtil takes
 * the timestamp from the payload. The event holds only that track type beside the base event's
 * type and time, and the package-private constructor keeps creation inside this package.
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

public class ContentProtectionSuccessEvent extends PlayerEvent<ContentProtectionSuccessEvent> {
	private final String mediaTrackType;

	/**
	 * @hide
	 */
	ContentProtectionSuccessEvent(EventType<ContentProtectionSuccessEvent> type, Date timeStamp, String mediaTrackType) {
		super(type, timeStamp);
		this.mediaTrackType = mediaTrackType;
	}

	public String getMediaTrackType() {
		return mediaTrackType;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<ContentProtectionSuccessEvent> FACTORY = new PlayerEventFactory<ContentProtectionSuccessEvent>() {
		@Override
		public final ContentProtectionSuccessEvent createEvent(final JavaScript javaScript, final EventTypeImpl<ContentProtectionSuccessEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			// Only the track type is read; any other fields in the payload are ignored.
			return new ContentProtectionSuccessEvent(eventType, DateUtil.extractEventDate(json), epJson.getString("mediaTrackType"));
		}
	};
}
