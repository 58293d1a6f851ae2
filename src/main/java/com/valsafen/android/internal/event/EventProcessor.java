package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

/**
 * Internal handler of an event. Processors run before the listeners and also get the event's JSON.
 */
public interface EventProcessor<E extends Event> {

    void handle(E event, ExceptionPrintingJSONObject json);
}
