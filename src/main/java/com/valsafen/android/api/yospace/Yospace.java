package com.valsafen.android.api.yospace;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.yospace.YospaceEvent;
import com.yospace.android.hls.analytic.Session;

/**
 * Yospace server-side ads of a player.
 */
public interface Yospace {

    /**
     * @return the session of the current source, or null.
     */
    Session getActiveSession();

    <T extends YospaceEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends YospaceEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);
}
