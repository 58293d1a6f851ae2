// Stand-in for the Yospace SDK (com.yospace, not served): a session for an on-demand stream with inserted adverts.
package com.yospace.android.hls.analytic;

import com.yospace.util.event.EventListener;

public class SessionNonLinear extends Session {

    private SessionNonLinear(SessionProperties properties) {
        super(properties);
    }

    public static void create(EventListener<Session> listener, SessionProperties properties) {
        new SessionNonLinear(properties).initialise(listener);
    }
}
