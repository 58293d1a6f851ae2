/*
 * Routes events that arrive from script as a JS reference, a type name and JSON text to native
 * handlers. Adding a listener or processor creates, on first use, an entry for its dispatcher
 * object and records the event type there. handleEvent finds every entry whose dispatcher has the
 * given JS reference, builds the event with the recorded type's factory, and runs the processors
 * with the JSON and then the listeners, each in adding order.
 */
package com.valsafen.android.internal.event;

import android.util.Log;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per dispatcher object, the event types registered on it with their processors and
 * listeners. An incoming event is built by its type's factory, then given to the processors and
 * then to the listeners, in the order they were added.
 */
public class DefaultPlayerEventDispatcher implements PlayerEventDispatcher {

    private static final String TAG = "PlayerEventDispatcher";

    /**
     * LinkedHashMaps keep names in insertion order; the lists keep adding order and may hold the
     * same handler twice, which then runs twice.
     */
    private static final class Registrations {
        final InternalEventDispatcher<?> dispatcher;
        final Map<String, EventTypeImpl> types = new LinkedHashMap<>();
        final Map<String, List<EventProcessor>> processors = new LinkedHashMap<>();
        final Map<String, List<EventListener>> listeners = new LinkedHashMap<>();

        Registrations(InternalEventDispatcher<?> dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    private final JavaScript javaScript;
    /**
     * IdentityHashMap keys by object identity, so dispatchers that are equal by equals() still get
     * separate entries.
     */
    private final Map<InternalEventDispatcher<?>, Registrations> registrations = new IdentityHashMap<>();

    public DefaultPlayerEventDispatcher(JavaScript javaScript) {
        this.javaScript = javaScript;
    }

    private Registrations register(InternalEventDispatcher<?> dispatcher, EventType<?> type) {
        Registrations entry = registrations.get(dispatcher);
        if (entry == null) {
            entry = new Registrations(dispatcher);
            registrations.put(dispatcher, entry);
        }
        // Only EventTypeImpl types are recorded, because handleEvent needs their factory; a later
        // type with the same name replaces the earlier one.
        if (type instanceof EventTypeImpl) {
            entry.types.put(type.getName(), (EventTypeImpl) type);
        }
        return entry;
    }

    private static <V> void add(Map<String, List<V>> map, String name, V value) {
        List<V> values = map.get(name);
        if (values == null) {
            values = new ArrayList<>();
            map.put(name, values);
        }
        values.add(value);
    }

    /**
     * List.remove drops only the first equal handler; an emptied list leaves the map, but the
     * entry and its recorded types stay.
     */
    private static <V> void remove(Map<String, List<V>> map, String name, V value) {
        List<V> values = map.get(name);
        if (values != null) {
            values.remove(value);
            if (values.isEmpty()) {
                map.remove(name);
            }
        }
    }

    @Override
    public <E extends Event> void addEventListener(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventListener<? super E> listener) {
        add(register(dispatcher, type).listeners, type.getName(), listener);
    }

    @Override
    public <E extends Event> void removeEventListener(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventListener<? super E> listener) {
        Registrations entry = registrations.get(dispatcher);
        if (entry != null) {
            remove(entry.listeners, type.getName(), listener);
        }
    }

    @Override
    public void removeAllEventListeners(InternalEventDispatcher<?> dispatcher) {
        Registrations entry = registrations.get(dispatcher);
        if (entry != null) {
            // Only listeners go; processors and recorded types stay, so processors keep running
            // for later events.
            entry.listeners.clear();
        }
    }

    @Override
    public <E extends Event> void addEventProcessor(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventProcessor<? super E> processor) {
        add(register(dispatcher, type).processors, type.getName(), processor);
    }

    @Override
    public <E extends Event> void removeEventProcessor(InternalEventDispatcher<?> dispatcher, EventType<E> type,
            EventProcessor<? super E> processor) {
        Registrations entry = registrations.get(dispatcher);
        if (entry != null) {
            remove(entry.processors, type.getName(), processor);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleEvent(String jsRef, String eventTypeName, String eventJson) {
        // Iterates over a copy, so a handler that adds a registration during dispatch does not
        // break the loop. A null jsRef matches no entry.
        for (Registrations entry : new ArrayList<>(registrations.values())) {
            if (jsRef == null || !jsRef.equals(entry.dispatcher.getJsRef())) {
                continue;
            }
            EventTypeImpl type = entry.types.get(eventTypeName);
            if (type == null) {
                continue;
            }
            JSONObject json;
            try {
                // The JSON is parsed again for each matching entry, so each entry's processors get
                // their own object.
                json = new JSONObject(eventJson);
            } catch (JSONException e) {
                Log.e(TAG, "Dropped " + eventTypeName + " event with unreadable JSON", e);
                // Unreadable JSON ends the whole call, so no later entry gets the event either.
                return;
            }
            // Example: two dispatchers sharing one JS reference each get an event built by their
            // own recorded type, with themselves as dispatcher.
            Event event = type.getFactory().createEvent(javaScript, type, json, entry.dispatcher);
            ExceptionPrintingJSONObject printingJson = new ExceptionPrintingJSONObject(json);
            List<EventProcessor> processors = entry.processors.get(eventTypeName);
            if (processors != null) {
                // Handlers run from copies of the lists, so a removal made during dispatch takes
                // effect from the next event.
                for (EventProcessor processor : new ArrayList<>(processors)) {
                    processor.handle(event, printingJson);
                }
            }
            List<EventListener> listeners = entry.listeners.get(eventTypeName);
            if (listeners != null) {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.handleEvent(event);
                }
            }
        }
    }
}
