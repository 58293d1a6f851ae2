/*
 * Drives the player's ad interface by running script calls. The session is kept only for callers
 * to store and read back.
 */
package com.valsafen.android.internal.ads.yospace;

import com.valsafen.android.internal.util.JavaScript;
import com.yospace.android.hls.analytic.Session;

/**
 * Shows and clears the player's ad user interface for Yospace adverts.
 */
public class YoSpaceUiHandlerBridge {

    private final JavaScript javaScript;
    private Session session;

    public YoSpaceUiHandlerBridge(JavaScript javaScript) {
        this.javaScript = javaScript;
    }

    public void addSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    /**
     * The duration is turned from milliseconds into seconds for the script, e.g. 15000 becomes
     * 15.0.
     */
    public void showAdUi(String advertId, int durationMs) {
        javaScript.execute("player.yospace.ui.showAd('" + advertId + "'," + durationMs / 1000.0 + ")");
    }

    public void clearAdUi() {
        javaScript.execute("player.yospace.ui.clearAd()");
    }
}
