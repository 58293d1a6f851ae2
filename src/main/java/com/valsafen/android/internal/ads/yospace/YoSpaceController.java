/*
 * Handles each new source before it plays. Any earlier Yospace session is destroyed, and then the
 * first typed source that carries a Yospace description is looked for. If one is found, a session
 * is created for it. Once the session reaches its initialised state, the caller gets a copy of the
 * source that points at the session's player address. Any other final state gives back the
 * unchanged source. Only one session manager is kept at a time, and getSession reads its session.
 */
package com.valsafen.android.internal.ads.yospace;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.YoSpaceDescription;
import com.valsafen.android.internal.ads.yospace.session.YoSpaceSessionCallback;
import com.valsafen.android.internal.ads.yospace.session.YoSpaceSessionManager;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.source.YoSpaceSourceHelper;
import com.valsafen.android.internal.util.JavaScript;
import com.yospace.android.hls.analytic.Session;

/**
 * Starts a Yospace session for a new source with Yospace ads; the source then plays the session's
 * address. Sources without Yospace pass through unchanged, and so does one whose session has no
 * analytics.
 */
public class YoSpaceController {

    private final PlayerImpl player;
    private final YoSpaceSessionCallback sessionCallback;
    private final YoSpaceUiHandlerBridge uiBridge;
    /**
     * Null when no Yospace source is active. handleNewSource replaces it and destroySession clears
     * it.
     */
    private YoSpaceSessionManager sessionManager;

    public YoSpaceController(PlayerImpl player, JavaScript javaScript, YoSpaceSessionCallback sessionCallback) {
        this.player = player;
        this.sessionCallback = sessionCallback;
        this.uiBridge = new YoSpaceUiHandlerBridge(javaScript);
    }

    /**
     * Returns the first match in list order, so later Yospace sources in the same description are
     * ignored. A null description or a null source list gives null.
     */
    private static TypedSource findYospaceSource(SourceDescription source) {
        if (source == null || source.getSources() == null) {
            return null;
        }
        for (TypedSource typedSource : source.getSources()) {
            if (typedSource.getSsai() instanceof YoSpaceDescription) {
                return typedSource;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public void handleNewSource(final SourceDescription original, final RequestCallback<SourceDescription> completion) {
        // Runs first so the previous source's session never stays alive next to a new one, even
        // when the new source has no Yospace source.
        destroySession();
        final TypedSource yospaceSource = findYospaceSource(original);
        if (yospaceSource == null) {
            completion.handleResult(original);
            return;
        }
        // A new manager for this typed source, sharing the one UI bridge the controller owns.
        sessionManager = YoSpaceSessionManager.create(player, yospaceSource, uiBridge);
        // Of these two callbacks, the session listener calls the first only when the session is
        // initialised, and then the state callback. So an initialised session completes with the
        // copy before the state is reported. Any other state completes with the original.
        sessionManager.createSession(new RequestCallback<Session>() {
            @Override
            public void handleResult(Session session) {
                completion.handleResult(YoSpaceSourceHelper.createCopyWithOtherSource(original, yospaceSource,
                        session.getPlayerUrl()));
            }
        }, new RequestCallback<Session.State>() {
            @Override
            public void handleResult(Session.State state) {
                sessionCallback.onSessionInitDone(state);
                if (state != Session.State.INITIALISED) {
                    completion.handleResult(original);
                }
            }
        });
    }

    /**
     * Null before any Yospace source, after destroySession, or while the manager has no session.
     */
    public Session getSession() {
        return sessionManager == null ? null : sessionManager.getSession();
    }

    public void destroySession() {
        if (sessionManager != null) {
            sessionManager.destroy();
            sessionManager = null;
        }
    }
}
