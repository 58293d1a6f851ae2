package com.valsafen.android.api.cast.chromecast;

/**
 * Chromecast sessions shared by all players of the app.
 */
public interface GlobalChromecast {

    /**
     * Shows the device chooser unless a session is already running.
     */
    void startSession();

    void stopSession();
}
