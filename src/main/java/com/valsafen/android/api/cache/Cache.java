package com.valsafen.android.api.cache;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.cache.CacheEvent;
import com.valsafen.android.api.source.SourceDescription;

/**
 * Offline storage of sources.
 */
public interface Cache {

    <T extends CacheEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends CacheEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    /**
     * Creates a task that caches the source; it starts when start() is called on it.
     */
    CachingTask createTask(SourceDescription source, CachingParameters params);

    CacheStatus getStatus();

    CachingTaskList getTasks();
}
