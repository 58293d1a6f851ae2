package purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.PageFragment;

import com.alvavia.android.flowpanama.R;

import java.text.NumberFormat;

/**
 * Purchase view, with a PIN value entered by the end user to confirm it
 *
 */
public abstract class PinPurchaseFragment extends PageFragment<PurchaseView>
{

	/**
	 * Listener class to send the purchase event by the end user
	 */
	private final View.OnClickListener confirmClickListener = new ConfirmClickListener(this);
	
	/**
	 * Listener class to cancel the purchase event by the end user
	 */
	private final View.OnClickListener cancelClickListener = new CancelClickListener(this);

	/**
	 * Creates the fragment with its view class.
	 */
	public PinPurchaseFragment()
	{
		// PageFragment creates PurchaseView as this page's view class.
		super(PurchaseView.class);
	}

	/**
	 * Returns the price
	 * 
	 * @return price Price of the purchase
	 */
	protected abstract double getPrice();
	
	/**
	 * Returns a pin purchase with a special PIN value
	 * 
	 * @param pin PIN value
	 * @return pin purchase 
	 */
	protected abstract PinPurchaseEvent createPurchase(String pin);

	/**
	 * Send the PIN value purchase and returns to a previous fragment page
	 */
	final void submitPin()
	{
		View pinView = viewInterface.getPinView();
		String pin = pinView == null ? null : ((EditText)pinView).getText().toString();

		// An empty PIN shows a long toast and returns, so nothing is published and the page stays
		// open.
		if (pin.length() == 0)
		{
			viewInterface.showToast(Toast.LENGTH_LONG, R.string.content_details_error_message_empty_purchase_pin);
			return;
		}
		
		PinPurchaseEvent event = createPurchase(pin);
		// The event is published before the page is popped, so it goes out even though this page
		// is left.
		getApplication().eventBus.publish(event);
		
		// Pops only the nested stack. Unlike cancel, there is no fallback to the root stack here.
		getNestedNavigationManager().popBackStack();
	}

	@Override
	public void onPause()
	{
		// The keyboard is hidden before super.onPause(), while the view still exists.
		viewInterface.hideKeyboard();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		View pinView = viewInterface.getPinView();
		if (pinView != null)
		{
			// Focus goes to the PIN field when it exists, so typing can start at once.
			pinView.requestFocus();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		double price = getPrice();
		View root = viewInterface.view;

		// Without a root view, neither the price nor the button listeners are set.
		if (root != null)
		{
			// Uses the default locale's currency. For example, 4.99 becomes "$4.99" in a US
			// locale.
			NumberFormat priceFormat = NumberFormat.getCurrencyInstance();
			String priceText = priceFormat.format(price);
			((TextView)PurchaseView.findPriceView(root)).setText(priceText);
			PurchaseView.findPositiveButton(root).setOnClickListener(confirmClickListener);
			PurchaseView.findNegativeButton(root).setOnClickListener(cancelClickListener);
			root.invalidate();
		}
	}

	@Override
	public void reportFragmentShownEvent()
	{
		AnalyticsTracker.getInstance().sendPageview(Screen.EPG_PURCHASE);
	}
}
