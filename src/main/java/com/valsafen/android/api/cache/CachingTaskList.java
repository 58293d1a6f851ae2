package com.valsafen.android.api.cache;

/**
 * The caching tasks of the cache.
 */
public interface CachingTaskList extends Iterable<CachingTask> {

    CachingTask getItem(int index);

    int length();
}
