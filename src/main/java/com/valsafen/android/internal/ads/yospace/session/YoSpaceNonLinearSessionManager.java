/*
 * Creates a Yospace non-linear session in the same way as the live manager, but through the
 * non-linear SDK class. Properties and the listener both come from the base manager.
 */
package com.valsafen.android.internal.ads.yospace.session;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.ads.yospace.YoSpaceUiHandlerBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.yospace.android.hls.analytic.Session;
import com.yospace.android.hls.analytic.SessionNonLinear;

/**
 * Yospace session manager for on-demand streams with inserted adverts.
 */
class YoSpaceNonLinearSessionManager extends YoSpaceSessionManager<SessionNonLinear> {

    YoSpaceNonLinearSessionManager(PlayerImpl player, TypedSource yospaceTypedSource, YoSpaceUiHandlerBridge uiBridge) {
        super(player, yospaceTypedSource, uiBridge);
    }

    /**
     * Returns at once; the callbacks run when the SDK reports the session.
     */
    @Override
    public void createSession(RequestCallback<SessionNonLinear> doneCallback, RequestCallback<Session.State> stateChanged) {
        SessionNonLinear.create(createSessionCallback(doneCallback, stateChanged), generateSessionProperties());
    }
}
