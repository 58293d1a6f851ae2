/*
 * Creates a Yospace live session from properties the base manager generates. The two callbacks go
 * into the SDK's creation call through the listener the base class builds from them.
 */
package com.valsafen.android.internal.ads.yospace.session;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.ads.yospace.YoSpaceUiHandlerBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.yospace.android.hls.analytic.Session;
import com.yospace.android.hls.analytic.SessionLive;

/**
 * Yospace session manager for live streams.
 */
class YoSpaceLiveSessionManager extends YoSpaceSessionManager<SessionLive> {

    YoSpaceLiveSessionManager(PlayerImpl player, TypedSource yospaceTypedSource, YoSpaceUiHandlerBridge uiBridge) {
        super(player, yospaceTypedSource, uiBridge);
    }

    /**
     * Returns at once; the callbacks run when the SDK reports the session.
     */
    @Override
    public void createSession(RequestCallback<SessionLive> doneCallback, RequestCallback<Session.State> stateChanged) {
        SessionLive.create(createSessionCallback(doneCallback, stateChanged), generateSessionProperties());
    }
}
