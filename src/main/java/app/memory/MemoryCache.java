package app.memory;

import android.util.LruCache;

/**
 * In-memory cache that keeps at most the given number of entries, dropping the least recently
 * used first.
 */
public final class MemoryCache<K, V> extends LruCache<K, V> {

	public MemoryCache(int maxEntries){
		super(maxEntries);
	}
}
