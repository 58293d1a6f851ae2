package app.purchases;

import app.entitlement.PurchaseInfo2;
import app.user.UserProfile;

import com.alvavia.android.flowpanama.R;

/**
 * menuId ties each filter to the menu item checked when it is active.
 */
enum PurchaseFilter {
	ALL (R.id.FilterAll) {
		@Override
		public boolean matches(PurchaseInfo2 purchase, UserProfile session) {
			return true;
		}
	},
	MY  (R.id.FilterMy) {
		@Override
		public boolean matches(PurchaseInfo2 purchase, UserProfile session) {
			// Keeps only purchases made under the session user's name.
			return purchase.username.equals(session.username);
		}
	};
	
	final int menuId;
	PurchaseFilter(int menuId) {this.menuId = menuId;}
	
	/**
	 * Returns true if the given purchase record is visible given the
	 * current session user and active filter.
	 */
	public abstract boolean matches(PurchaseInfo2 purchase, UserProfile session);
}
