/*
 * Builds the event sent when the media's metadata has finished loading, recording the playback
 * position at that moment. FACTORY wraps the JSON payload in an ExceptionPrintingJSONObject and
 * reads "currentTime" as a double, while DateUtil takes the timestamp from the raw payload. The
 * package-private constructor keeps creation inside this package.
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
 * Dispatched when the media finished loading metadata.
 */
public class LoadedMetadataEvent extends PlayerEvent<LoadedMetadataEvent> {
	/**
	 * A primitive double, so unlike DurationChangeEvent's Double this value can never be null.
	 */
	private final double currentTime;

	/**
	 * @hide
	 */
	LoadedMetadataEvent(EventType<LoadedMetadataEvent> type, Date timeStamp, double currentTime) {
		super(type, timeStamp);
		this.currentTime = currentTime;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<LoadedMetadataEvent> FACTORY = new PlayerEventFactory<LoadedMetadataEvent>() {
		@Override
		public final LoadedMetadataEvent createEvent(final JavaScript javaScript, final EventTypeImpl<LoadedMetadataEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			return new LoadedMetadataEvent(eventType, DateUtil.extractEventDate(json), epJson.getDouble("currentTime"));
		}
	};
}
