/*
 * Follows whether an ad break is playing by listening to the player's ad break events, which it
 * registers for in its constructor. Listener calls are passed on to the shared player event
 * dispatcher with this object as their source.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdBreakBeginEvent;
import com.valsafen.android.api.event.ads.AdBreakEndEvent;
import com.valsafen.android.api.event.ads.AdsEvent;
import com.valsafen.android.api.event.ads.AdsEventTypes;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

/**
 * The ads of a player, mirrored from the player's ad events: an ad break runs between its begin
 * and end events.
 */
public class AdsImpl implements Ads, InternalEventDispatcher<AdsEvent> {

    private static final String PLAYER_ADS_JS = "player.ads";

    private final PlayerEventDispatcher playerEventDispatcher;
    /**
     * Written only by the two processors below: true after a break begins and false after it ends.
     * It is false before any break event arrives.
     */
    private boolean playing;

    public AdsImpl(PlayerEventDispatcher playerEventDispatcher) {
        this.playerEventDispatcher = playerEventDispatcher;
        // Both processors are registered here, so isPlaying is only correct for events that come
        // after construction.
        playerEventDispatcher.addEventProcessor(this, AdsEventTypes.AD_BREAK_BEGIN, new EventProcessor<AdBreakBeginEvent>() {
            @Override
            public void handle(AdBreakBeginEvent event, ExceptionPrintingJSONObject json) {
                playing = true;
            }
        });
        playerEventDispatcher.addEventProcessor(this, AdsEventTypes.AD_BREAK_END, new EventProcessor<AdBreakEndEvent>() {
            @Override
            public void handle(AdBreakEndEvent event, ExceptionPrintingJSONObject json) {
                playing = false;
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public <T extends AdsEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // Listeners are kept by the shared dispatcher under this object, not here. Removing one
        // needs the same type and listener instance that were added.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends AdsEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    /**
     * The script path of the ads object this class mirrors.
     */
    @Override
    public String getJsRef() {
        return PLAYER_ADS_JS;
    }

    @Override
    public PlayerEventDispatcher getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }
}
