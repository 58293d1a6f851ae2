/*
 * Reports that the player found encrypted media, carrying the playback position and the
 * initialization data with its type. FACTORY reads "currentTime" as a double and "initDataType"
 * and "initData" as strings through an ExceptionPrintingJSONObject. DateUtil takes the timestamp
 * from the raw payload.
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

/**
 * Dispatched when encrypted media has been detected.
 */
public class MediaEncryptedEvent extends PlayerEvent<MediaEncryptedEvent> {
	private final double currentTime;
	/**
	 * Kept as the string the payload holds; no decoding into bytes is done here.
	 */
	private final String initData;
	private final String initDataType;

	MediaEncryptedEvent(EventType<MediaEncryptedEvent> type, Date timeStamp, double currentTime, String initDataType, String initData) {
		super(type, timeStamp);
		this.currentTime = currentTime;
		this.initDataType = initDataType;
		this.initData = initData;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	public String getInitData() {
		return initData;
	}

	public String getInitDataType() {
		return initDataType;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<MediaEncryptedEvent> FACTORY = new PlayerEventFactory<MediaEncryptedEvent>() {
		@Override
		public final MediaEncryptedEvent createEvent(final JavaScript javaScript, final EventTypeImpl<MediaEncryptedEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			// The type comes before the data in the constructor's parameters, the reverse of the
			// field order. Both are Strings, so swapping them here would compile unnoticed.
			return new MediaEncryptedEvent(eventType,
					DateUtil.extractEventDate(json),
					epJson.getDouble("currentTime"),
					epJson.getString("initDataType"),
					epJson.getString("initData")
			);
		}
	};
}
