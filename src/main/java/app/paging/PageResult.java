package app.paging;

/**
 * The state of one end of the loaded window; message tells why loading more failed.
 */
public final class PageResult {
	public final PageStatus status;
	public final String message;

	public PageResult(PageStatus status) {
		this(status, null);
	}

	public PageResult(PageStatus status, String message) {
		this.status = status;
		this.message = message;
	}
}
