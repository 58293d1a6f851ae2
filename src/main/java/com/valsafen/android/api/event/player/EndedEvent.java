/*
 * Builds the event sent when playback reaches the end of the media, recording the playback
 * position at that moment. FACTORY reads "currentTime" as a double through an
 * ExceptionPrintingJSONObject wrapper, and DateUtil reads the timestamp from the raw payload. The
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
 * It is dispatched when the media has reached the end.
 */
public class EndedEvent extends PlayerEvent<EndedEvent> {
	/**
	 * Copied from the payload once and never changed afterwards.
	 */
	private final double currentTime;

	EndedEvent(EventType<EndedEvent> type, Date timeStamp, double currentTime) {
		super(type, timeStamp);
		this.currentTime = currentTime;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<EndedEvent> FACTORY = new PlayerEventFactory<EndedEvent>() {
		@Override
		public final EndedEvent createEvent(final JavaScript javaScript, final EventTypeImpl<EndedEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			return new EndedEvent(eventType, DateUtil.extractEventDate(json), epJson.getDouble("currentTime"));
		}
	};
}
