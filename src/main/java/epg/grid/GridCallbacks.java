/*
 * Pair of hooks for the start and the end of a fetch.
 */
package epg.grid;

public interface GridCallbacks {

	void onFetchStart();

	void onFetchEnd();
}
