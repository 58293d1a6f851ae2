package com.valsafen.android.api.cache;

import com.valsafen.android.api.source.SourceDescription;

/**
 * Caches one source for offline playback.
 */
public interface CachingTask {

    String getId();

    SourceDescription getSource();

    CachingParameters getParameters();

    CachingTaskStatus getStatus();

    /**
     * @return the part of the source cached so far, from 0 to 1.
     */
    double getPercentageCached();

    int getProgressNotificationId();

    int getStatusNotificationId();

    void start();

    void pause();

    void remove();
}
