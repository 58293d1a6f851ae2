/*
 * Bridges the player to a YoSpaceController: it creates the controller with itself as the session
 * callback, forwards source handling, session lookup and teardown to it, and keeps its own
 * listener map for Yospace events. When the controller reports that session initialisation is
 * done, a SessionChangedEvent carrying the current date is built and delivered to every listener
 * registered for SESSIONCHANGED. The listener map is a plain HashMap of lists, and nothing here
 * synchronises registration against dispatch.
 */
package com.valsafen.android.internal.yospace;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.yospace.SessionChangedEvent;
import com.valsafen.android.api.event.yospace.YospaceEvent;
import com.valsafen.android.api.event.yospace.YospaceEventTypes;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.yospace.Yospace;
import com.valsafen.android.internal.ads.yospace.YoSpaceController;
import com.valsafen.android.internal.ads.yospace.session.YoSpaceSessionCallback;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.yospace.android.hls.analytic.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YospaceImpl implements
        Yospace,
        YoSpaceSessionCallback,
        InternalEventDispatcher<YospaceEvent>,
        AsyncSourceChangePreProcessor {

    /**
     * This is the JavaScript reference returned by getJsRef.
     */
    private static final String PLAYER_YOSPACE_JS = "player.yospace";

    private final YoSpaceController yoSpaceController;
    private final Map<EventType, ArrayList<EventListener>> listeners = new HashMap<>();
    private final PlayerEventDispatcher playerEventDispatcher;
    private final JavaScript javaScript;

    public YospaceImpl(PlayerImpl player, JavaScript javaScript) {
        this.playerEventDispatcher = player.getPlayerEventDispatcher();
        this.javaScript = javaScript;
        // The controller receives this object as its session callback, which is how
        // onSessionInitDone gets called.
        this.yoSpaceController = new YoSpaceController(player, this.javaScript, this);
    }

    @Override
    public <T extends YospaceEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // A list is created on first use for each event type; the same listener added twice is
        // stored twice and is called twice.
        if (listeners.get(type) == null) {
            listeners.put(type, new ArrayList<EventListener>());
        }
        listeners.get(type).add(listener);
    }

    public void destroySession() {
        yoSpaceController.destroySession();
    }

    @Override
    public Session getActiveSession() {
        return yoSpaceController.getSession();
    }

    @Override
    public String getJsRef() {
        return PLAYER_YOSPACE_JS;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public void handleNewSource(SourceDescription original, RequestCallback<SourceDescription> completion) {
        // Source changes are handed to the controller, which reports the outcome through
        // completion.
        yoSpaceController.handleNewSource(original, completion);
    }

    @Override
    public void onSessionInitDone(Session.State state) {
        // The session state argument is not used, every listener receives the same event object,
        // and listeners for other event types are never called from here.
        ArrayList<EventListener> eventListeners = listeners.get(YospaceEventTypes.SESSIONCHANGED);
        if (eventListeners != null && eventListeners.size() > 0) {
            // The event is built only when at least one listener is registered.
            SessionChangedEvent event = createFakeEvent();
            for (EventListener listener : eventListeners) {
                listener.handleEvent(event);
            }
        }
    }

    @Override
    public <T extends YospaceEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        // Removing an unknown listener or type does nothing, and an emptied list stays in the map.
        List<EventListener> listeners = this.listeners.get(type);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private SessionChangedEvent createFakeEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The event's only data is the current time, formatted by DateUtil under the "date"
            // key; put with a non-null key and a String value does not throw, so the exception is
            // ignored.
            jsonObject.put("date", DateUtil.createDateString(new Date()));
        } catch (JSONException e) {
            // should not happen
        }
        // SESSIONCHANGED must be an EventTypeImpl for this cast to succeed.
        return SessionChangedEvent.FACTORY.createEvent(null, (EventTypeImpl) YospaceEventTypes.SESSIONCHANGED,
                jsonObject, null);
    }
}
