/*
 * Controls one player's Chromecast casting. It lets callers add or remove listeners per event
 * type, read the error, receiver name and cast state, join or leave a session, set the source to
 * cast, and start or stop casting.
 */
package com.valsafen.android.api.cast.chromecast;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.chromecast.ChromecastEvent;
import com.valsafen.android.api.source.SourceDescription;

/**
 * Chromecast casting of one player.
 */
public interface Chromecast {

    <T extends ChromecastEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends ChromecastEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    CastError getError();

    String getReceiverName();

    PlayerCastState getState();

    boolean isCasting();

    void join();

    void leave();

    void setSource(SourceDescription source);

    void start();

    void stop();
}
