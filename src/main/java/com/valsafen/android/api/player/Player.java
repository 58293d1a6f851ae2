package com.valsafen.android.api.player;

import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.source.SourceDescription;

/**
 * The player of a player view: its source, playback and events. Times are in seconds.
 */
public interface Player {

    <T extends PlayerEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends PlayerEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    /**
     * Loads a new source (null unloads); playback starts paused.
     */
    void setSource(SourceDescription source);

    SourceDescription getSource();

    void play();

    void pause();

    boolean isPaused();

    boolean isEnded();

    /**
     * Unloads the source and releases what playing it held.
     */
    void stop();

    void setCurrentTime(double currentTime);

    void requestCurrentTime(RequestCallback<Double> callback);

    /**
     * The callback gets NaN while no media is loaded, and Infinity for media without an end (live).
     */
    void requestDuration(RequestCallback<Double> callback);

    ReadyState getReadyState();

    TextTrackList getTextTracks();

    Ads getAds();
}
