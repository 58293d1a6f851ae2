package purchase;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

/**
 * Purchase view, with a PIN value entered by the end user to confirm it
 *
 */
public class PurchaseView extends BaseView
{

	/**
	 * Returns the positive button, so that the end user can proceed purchase.
	 * 
	 * @param root View to lookup
	 * @return positive button view
	 */
	static View findPositiveButton(View root)
	{
		// findViewById returns null when the id is not in this view's hierarchy.
		return root.findViewById(R.id.twobtn_row_positive_btn);
	}

	/**
	 * Returns the negative button, so that the end user can cancel the purchase.
	 * 
	 * @param root View to lookup
	 * @return negative button view
	 */
	static View findNegativeButton(View root)
	{
		return root.findViewById(R.id.twobtn_row_negative_btn);
	}

	/**
	 * Returns the price view of the purchase
	 * 
	 * @param root View to lookup
	 * @return Price view
	 */
	static View findPriceView(View root)
	{
		// Callers cast the result to TextView.
		return root.findViewById(R.id.epg_ppv_price);
	}

	/**
	 * Returns the view holding the PIN value, or null without a view
	 * 
	 * @return pin view
	 */
	public final View getPinView()
	{
		View root = view;
		// Returns null before createView has run.
		return root == null ? null : root.findViewById(R.id.epg_ppv_pin);
	}

	/* (non-Javadoc)
	 * @see app.fragments.BaseView#createView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false, so the inflated view is returned unattached.
		View view = inflater.inflate(R.layout.content_details_purchase, container, false);

		// Explicitly set the input type to a numeric password
		EditText pinView = (EditText)view.findViewById(R.id.epg_ppv_pin);

		// Starting from 3.0, use the definition of a numeric password.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// The combined flags request a digit keypad with hidden input. Earlier versions keep
			// the input type declared by the layout.
			pinView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		}

		return view;
	}
}
