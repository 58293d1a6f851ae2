// Stand-in for the Yospace SDK (com.yospace, not served): a session for a live stream.
package com.yospace.android.hls.analytic;

import com.yospace.util.event.EventListener;

public class SessionLive extends Session {

    private SessionLive(SessionProperties properties) {
        super(properties);
    }

    public static void create(EventListener<Session> listener, SessionProperties properties) {
        new SessionLive(properties).initialise(listener);
    }
}
