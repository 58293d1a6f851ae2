/*
 * Comparators for purchase rows, each tied to a menu id. BY_NAME orders titles with case-sensitive
 * String.compareTo.
 */
package app.purchases;

import com.alvavia.android.flowpanama.R;

import java.util.Comparator;

enum SortOrder2 implements Comparator<PurchaseRow> {
	BY_DATE (R.id.SortByDate) {
		@Override
		public int compare(PurchaseRow lhs, PurchaseRow rhs) {
			long ld = lhs.purchase.purchaseDate;
			long rd = rhs.purchase.purchaseDate;
			// Puts the newest first without subtracting longs; for example, 200 against 100 gives
			// -1.
			return ld == rd ? 0 : ld > rd ? -1 : 1;
		}
	},
	BY_NAME (R.id.SortByName) {
		@Override
		public int compare(PurchaseRow lhs, PurchaseRow rhs) {
			return lhs.purchase.title.compareTo(rhs.purchase.title);
		}
	};
	
	final int menuId;
	SortOrder2(int menuId) {this.menuId = menuId;}
}
