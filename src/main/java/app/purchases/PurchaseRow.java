/*
 * Pairs a purchase with its matched account; the product is null when no account matched.
 */
package app.purchases;

import app.entitlement.PurchaseInfo2;
import app.settings.UserAccount;

public final class PurchaseRow {
	final PurchaseInfo2 purchase;
	final UserAccount   product;
	
	public PurchaseRow(PurchaseInfo2 purchase, UserAccount product) {
		this.purchase = purchase;
		this.product  = product;
	}
}
