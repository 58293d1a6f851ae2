package com.valsafen.android.api.ads;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdsEvent;

/**
 * The ads of a player.
 */
public interface Ads {

    <T extends AdsEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends AdsEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    /**
     * @return whether an ad is playing now.
     */
    boolean isPlaying();
}
