package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.internal.util.JavaScript;

import org.json.JSONObject;

/**
 * Builds the event of one type from its JSON, for the object D that dispatched it.
 */
public interface EventFactory<E extends Event, D> {

    E createEvent(JavaScript javaScript, EventTypeImpl<E, D> eventType, JSONObject json, D dispatcher);
}
