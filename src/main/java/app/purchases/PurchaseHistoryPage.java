/*
 * Defines a single-list page titled with the purchase-history string whose list fragment is a new
 * PurchaseHistoryFragment.
 */
package app.purchases;

import android.content.Context;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;

import com.alvavia.android.flowpanama.R;

import fragments.ListDetailsFragment;

public class PurchaseHistoryPage extends SingleListFragment<ListDetailsFragment> {
	public PurchaseHistoryPage() {
		super(ListDetailsFragment.class);
	}

	@Override
	protected final String getTitle2(Context context) {
		return context.getString(R.string.navigation_title_purchase_history);
	}

	@Override
	protected final MasterListFragment createListFragment() {
		return new PurchaseHistoryFragment();
	}

	/**
	 * Builds PurchaseHistoryPage by class, for use wherever a FragmentBuilder of a root page is
	 * expected.
	 */
	public final static class PurchaseHistoryPageFactory extends FragmentBuilder<PurchaseHistoryPage> {
		public PurchaseHistoryPageFactory() {
			super(PurchaseHistoryPage.class);
		}
	}
}
