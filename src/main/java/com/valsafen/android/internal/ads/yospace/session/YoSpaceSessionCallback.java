package com.valsafen.android.internal.ads.yospace.session;

import com.yospace.android.hls.analytic.Session;

/**
 * Told when a Yospace session has finished setting up, with the state it reached.
 */
public interface YoSpaceSessionCallback {
    void onSessionInitDone(Session.State state);
}
