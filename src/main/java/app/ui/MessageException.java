package app.ui;

/**
 * A rejected input value with the message to show the user.
 */
public final class MessageException extends Exception {

	public final String value;

	public MessageException(final String value, final String message) {
		super(message);
		this.value = value;
	}
}
