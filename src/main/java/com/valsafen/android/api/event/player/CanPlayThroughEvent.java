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
 * Dispatched when the player can play the media, and estimates that enough data can be loaded to play
 * the media up to its end without having to stop for further buffering of content.
 */
public class CanPlayThroughEvent extends PlayerEvent<CanPlayThroughEvent> {
	/**
	 * Playback position at dispatch, read as a number from "currentTime".
	 */
	private final double currentTime;

	/**
	 * Package-private: only FACTORY in this package creates these.
	 */
	CanPlayThroughEvent(EventType<CanPlayThroughEvent> type, Date timeStamp, double currentTime) {
		super(type, timeStamp);
		this.currentTime = currentTime;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<CanPlayThroughEvent> FACTORY = new PlayerEventFactory<CanPlayThroughEvent>() {
		@Override
		public final CanPlayThroughEvent createEvent(final JavaScript javaScript, final EventTypeImpl<CanPlayThroughEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			// "currentTime" is read as a double, and the timestamp comes from the event JSON
			// rather than from the Java clock.
			return new CanPlayThroughEvent(eventType, DateUtil.extractEventDate(json), epJson.getDouble("currentTime"));
		}
	};
}
