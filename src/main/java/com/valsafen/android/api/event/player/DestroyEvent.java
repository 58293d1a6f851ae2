/*
 * Signals that the player was destroyed. The event has no fields of its own, and its protected
 * constructor limits creation to this package, subclasses and FACTORY.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * Dispatched when the player instance has been destroyed.
 */
public class DestroyEvent extends PlayerEvent<DestroyEvent> {
	/**
	 * @hide
	 */
	protected DestroyEvent(EventType<DestroyEvent> type, Date timeStamp) {
		super(type, timeStamp);
	}

	/**
	 * @hide
	 */
	static final PlayerEventFactory<DestroyEvent> FACTORY = new PlayerEventFactory<DestroyEvent>() {
		@Override
		public final DestroyEvent createEvent(final JavaScript javaScript, final EventTypeImpl<DestroyEvent, PlayerImpl> eventType, final JSONObject json, final PlayerImpl dispatcher) {
			// Unlike the other player events here, the timestamp is the device clock at creation
			// time and the JSON payload is not read at all.
			return new DestroyEvent(eventType, new Date());
		}
	};
}
