/*
 * Builds the event sent when the media duration changes. It holds the new duration as a boxed
 * Double read from the payload's "duration" field, with DateUtil taking the timestamp from the
 * payload.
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
 * It is dispatched when the duration property has been updated.
 */
public class DurationChangeEvent extends PlayerEvent<DurationChangeEvent> {
	private final Double duration;

	/**
	 * @hide
	 */
	DurationChangeEvent(EventType<DurationChangeEvent> type, Date timeStamp, Double duration) {
		super(type, timeStamp);
		this.duration = duration;
	}

	public Double getDuration() {
		return duration;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<DurationChangeEvent> FACTORY = new PlayerEventFactory<DurationChangeEvent>() {
		@Override
		public final DurationChangeEvent createEvent(final JavaScript javaScript, final EventTypeImpl<DurationChangeEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			new ExceptionPrintingJSONObject(json);
			// optDouble on the plain JSONObject returns NaN when "duration" is missing or cannot
			// be read as a number, so this event gets NaN rather than an exception in those cases.
			// The boxed value is therefore never null when built here.
			return new DurationChangeEvent(eventType, DateUtil.extractEventDate(json), json.optDouble("duration"));
		}
	};
}
