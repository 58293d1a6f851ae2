/*
 * Inflates the purchase list layout, attaches a PurchaseListAdapter and switches the root
 * ViewAnimator between children: 1 for an error message, 2 for the list, and 0 as set by the
 * fragment while loading. Both show methods do nothing once the view is gone, because
 * setDisplayedPage then returns null.
 */
package app.purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.ListViewWrapper;

import com.alvavia.android.flowpanama.R;

import java.util.List;

/**
 * A view that shows an adjustable list of purchased items.
 * 
 * Layout: ppv_purchases_list.xml
 */
public class PurchaseHistoryView extends ListViewWrapper {
	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View      view    = inflater.inflate(R.layout.ppv_purchases_list, container, false);
		AdapterView adapter = findAdapterView(view);
		adapter.setAdapter(new PurchaseListAdapter(inflater.getContext()));
		return view;
	}
	
	@Override
	protected final AdapterView findAdapterView(View view) {
		return (AdapterView)view.findViewById(R.id.PurchaseList);
	}
	
	/**
	 * Displays the error message on the error page.
	 */
	public final void showError(ErrorMessage errorMessage) {
		View errorView = setDisplayedPage(1);
		if (errorView == null) return;
		// Passes the purchase-list fetching string resource to formatMessage along with the error.
		String errorText = formatMessage(errorMessage, R.string.ppv_error_purchase_list_fetching);
		((TextView)errorView.findViewById(R.id.ErrorMessage)).setText(errorText);
	}
	
	public final void showPurchases(List<PurchaseRow> purchases) {
		ViewAnimator root = setDisplayedPage(2);
		if (root == null) return;
		PurchaseListAdapter adapter = (PurchaseListAdapter)findAdapterView(root).getAdapter();
		// Replaces the adapter's items in place and then notifies it, so the list redraws with the
		// new rows.
		adapter.items.clear();
		adapter.items.addAll(purchases);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Returns null when the wrapper holds no view; otherwise it shows the given child and returns
	 * the animator.
	 */
	final ViewAnimator setDisplayedPage(int pageNumber) {
		View view = this.view;
		if (view == null) return null;
		ViewAnimator root = (ViewAnimator)view.findViewById(R.id.PurchaseListRoot);
		root.setDisplayedChild(pageNumber);
		return root;
	}
}
