package app.profile.login;

import app.config.Event2;

/*
 * Event asking for the forgot password screen, carrying the user name typed in the login form.
 */
public final class PinEnteredEvent extends Event2 {
	/**
	 * Stored exactly as given; nothing here checks its length or content.
	 */
	final String userName;
	public PinEnteredEvent(String userName)
	{
		this.userName = userName;
	}
}
