/*
 * Builds the event sent when media data has loaded, keeping the payload's "currentTime" together
 * with a timestamp read by DateUtil. FACTORY reads currentTime through an
 * ExceptionPrintingJSONObject, and the package-private constructor keeps creation inside this
 * package.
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

public class LoadedDataEvent extends PlayerEvent<LoadedDataEvent> {
	/**
	 * Held as a String read with getString, whereas CanPlayEvent, EndedEvent and
	 * LoadedMetadataEvent keep currentTime as a double; callers wanting a number must parse this
	 * text themselves.
	 */
	private final String currentTime;

	LoadedDataEvent(EventType<LoadedDataEvent> type, Date timeStamp, String currentTime) {
		super(type, timeStamp);
		this.currentTime = currentTime;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<LoadedDataEvent> FACTORY = new PlayerEventFactory<LoadedDataEvent>() {
		@Override
		public final LoadedDataEvent createEvent(final JavaScript javaScript, final EventTypeImpl<LoadedDataEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);
			return new LoadedDataEvent(eventType, DateUtil.extractEventDate(json), epJson.getString("currentTime"));
		}
	};
}
