/*
 * Turns a Chromecast state-change payload into an event holding a PlayerCastState. FACTORY reads
 * the "state" string, upper-cases it and maps it to the enum constant of that name. A string that
 * names no constant leaves the state null instead of failing event creation. toString appends the
 * new state to the base description.
 */
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.cast.chromecast.ChromecastImpl;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CastStateChangeEvent extends ChromecastEvent<CastStateChangeEvent> {
	/**
	 * Null when the payload's state string matched no PlayerCastState constant.
	 */
	private final PlayerCastState state;

	protected CastStateChangeEvent(EventType<CastStateChangeEvent> type, Date timeStamp, PlayerCastState state) {
		super(type, timeStamp);
		this.state = state;
	}

	public PlayerCastState getState() {
		return state;
	}

	@Override
	public String toString() {
		return super.toString() + ", newState= " + state;
	}

	/**
	 * @hide
	 */
	public static EventFactory<CastStateChangeEvent, ChromecastImpl> FACTORY = new EventFactory<CastStateChangeEvent, ChromecastImpl>() {
		@Override
		public final CastStateChangeEvent createEvent(final JavaScript javaScript, final EventTypeImpl<CastStateChangeEvent, ChromecastImpl> eventType, final JSONObject json, final ChromecastImpl dispatcher) {
			ExceptionPrintingJSONObject epJson = new ExceptionPrintingJSONObject(json);

			PlayerCastState s = null;
			try {
				// Upper-casing with Locale.ROOT keeps the match independent of the device
				// language; under a Turkish locale a lowercase i would otherwise become a dotted
				// capital İ and match no constant. valueOf throws IllegalArgumentException for
				// unknown names, which the catch below swallows.
				s = PlayerCastState.valueOf(epJson.getString("state").toUpperCase(Locale.ROOT));
			} catch (IllegalArgumentException e) {
				// throw away
			}

			// s is still null here if valueOf rejected the name.
			return new CastStateChangeEvent(eventType, DateUtil.extractEventDate(json), s);
		}
	};
}
