package purchase;

import app.config.Event2;

/**
 * Event class representation of the PIN purchase action by the end user
 *
 */
public abstract class PinPurchaseEvent extends Event2
{

	/**
	 * PIN value
	 */
	public final String pin;

	/**
	 * Constructs the PIN instance with a specific value
	 * 
	 * @param pin PIN value
	 */
	public PinPurchaseEvent(String pin)
	{
		// submitPin only builds this event with a non-empty PIN.
		this.pin = pin;
	}

}
