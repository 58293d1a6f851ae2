/*
 * Wraps a player error notification. FACTORY reads the "error" field as a string through an
 * ExceptionPrintingJSONObject and the timestamp from the payload with DateUtil, and the event
 * returns that text unchanged. Only the text is kept, so any other detail in the payload does not
 * reach listeners.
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
 * Dispatched when an error occurs.
 */
public class ErrorEvent extends PlayerEvent<ErrorEvent> {
	/**
	 * Free text from the payload; no code or structured cause is parsed out of it.
	 */
	private final String error;

	ErrorEvent(EventType<ErrorEvent> type, Date timeStamp, String error) {
		super(type, timeStamp);
		this.error = error;
	}

	public String getError() {
		return error;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<ErrorEvent> FACTORY = new PlayerEventFactory<ErrorEvent>() {
		@Override
		public final ErrorEvent createEvent(final JavaScript javaScript, final EventTypeImpl<ErrorEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			return new ErrorEvent(eventType, DateUtil.extractEventDate(json), epJson.getString("error"));
		}
	};
}
