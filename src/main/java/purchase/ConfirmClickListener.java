package purchase;

import android.view.View;

/**
 * Listener class to send the purchase event by the end user
 *
 */
final class ConfirmClickListener implements View.OnClickListener
{
	/**
	 * Purchase view, with a PIN value entered by the end user to confirm it
	 */
	private final PinPurchaseFragment fragment;

	/**
	 * Constructs the confirm click listener to deliver the purchase
	 * 
	 * @param fragment View of the purchase
	 */
	ConfirmClickListener(PinPurchaseFragment fragment)
	{
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// Validation, publishing and navigation all happen in submitPin. An empty PIN keeps the
		// page open.
		fragment.submitPin();
	}
}
