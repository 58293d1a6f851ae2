package app.paging;

/**
 * What lies beyond one end of the loaded window.
 */
public enum PageStatus {
	NO_MORE,
	MORE_AVAILABLE,
	MORE_ERROR
}
