/*
 * Copies a framework purchase into public final fields when constructed. The purchase date is
 * stored in milliseconds, so a date of 1,000 seconds becomes 1,000,000.
 */
package app.entitlement;

import com.alvavia.mint.console.framework.entitlement.Purchase;

public final class PurchaseInfo2 {

  private final long id;
  public final long purchaseDate;
  public final String type;
  public final String title;
  public final String username;
  public final double price;
  public final String currency;

  public PurchaseInfo2(Purchase purchase) {
    id = purchase.getId().longValue();
    purchaseDate = purchase.getDate().longValue() * 1000L; // seconds to milliseconds
    type = purchase.getType();
    title = purchase.getTitle();
    username = purchase.getUsername();
    price = purchase.getPrice();
    currency = purchase.getCurrency();
  }
}
