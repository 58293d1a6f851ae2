package purchase;

import android.view.View;

/**
 * Listener class to cancel the purchase event by the end user
 *
 */
final class CancelClickListener implements View.OnClickListener
{
	/**
	 * Purchase view, with a PIN value entered by the end user to confirm it
	 */
	private final PinPurchaseFragment fragment;

	/**
	 * Constructs the cancel click listener to remove the purchase
	 * 
	 * @param fragment View of the purchase
	 */
	CancelClickListener(PinPurchaseFragment fragment)
	{
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		PinPurchaseFragment fragment = this.fragment;

		// When the nested stack has nothing to pop, the root stack is tried instead. No purchase
		// event is published either way.
		if (!fragment.getNestedNavigationManager().popBackStack())
		{
			fragment.getRootNavigationManager().popBackStack();
		}
	}
}
