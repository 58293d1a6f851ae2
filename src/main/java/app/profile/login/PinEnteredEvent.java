package app.profile.login;

import app.config.Event2;

/*
 * Event carrying a PIN entered by the user.
 */
public final class PinEnteredEvent extends Event2 {
	/**
	 * Stored exactly as given; nothing here checks its length or content.
	 */
	final String pin;
	public PinEnteredEvent(String pin)
	{
		this.pin = pin;
	}
}
