/*
 * Turns a can-play notification from the player into a CanPlayEvent. FACTORY wraps the JSON
 * payload in an ExceptionPrintingJSONObject and reads the numeric "currentTime" field through it,
 * while DateUtil takes the timestamp from the raw payload. The constructor is package-private, so
 * instances are created inside this package through FACTORY.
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
 * Dispatched when the player reaches a state where it can play the media,
 * but the readyState property does not have the value HAVE_ENOUGH_DATA.
 */
public class CanPlayEvent extends PlayerEvent<CanPlayEvent> {
	/**
	 * Playback position as a primitive double, read with getDouble, unlike DurationChangeEvent's
	 * boxed duration read with optDouble.
	 */
	private final double currentTime;

	CanPlayEvent(EventType<CanPlayEvent> type, Date timeStamp, double currentTime) {
		super(type, timeStamp);
		this.currentTime = currentTime;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<CanPlayEvent> FACTORY = new PlayerEventFactory<CanPlayEvent>() {
		@Override
		public final CanPlayEvent createEvent(final JavaScript javaScript, final EventTypeImpl<CanPlayEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			return new CanPlayEvent(eventType, DateUtil.extractEventDate(json), epJson.getDouble("currentTime"));
		}
	};
}
