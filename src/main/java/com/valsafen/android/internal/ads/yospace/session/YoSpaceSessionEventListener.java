/*
 * Takes the session the Yospace SDK reports and passes it on. An initialised session goes to the
 * done callback, cast to the manager's session type, and its state then always goes to the state
 * callback.
 */
package com.valsafen.android.internal.ads.yospace.session;

import com.valsafen.android.api.player.RequestCallback;
import com.yospace.android.hls.analytic.Session;
import com.yospace.util.event.Event;
import com.yospace.util.event.EventListener;

/**
 * Receives a new Yospace session: the state goes to stateChanged, and an initialised session to
 * doneCallback.
 */
class YoSpaceSessionEventListener<T extends Session> implements EventListener<Session> {

    private final RequestCallback<T> doneCallback;
    private final RequestCallback<Session.State> stateChanged;

    YoSpaceSessionEventListener(RequestCallback<T> doneCallback, RequestCallback<Session.State> stateChanged) {
        this.doneCallback = doneCallback;
        this.stateChanged = stateChanged;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Event<Session> event) {
        Session session = event.getPayload();
        // Checked before the state callback runs, so done always comes first. Callers can rely on
        // that order to complete a request before reacting to the state.
        if (session.getState() == Session.State.INITIALISED) {
            // Unchecked cast: T must match the session class the caller created, or the receiver
            // gets a ClassCastException.
            doneCallback.handleResult((T) session);
        }
        stateChanged.handleResult(session.getState());
    }
}
