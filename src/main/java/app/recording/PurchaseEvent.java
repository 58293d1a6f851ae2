package app.recording;

import app.config.Event2;
import app.entitlement.EntitlementInfo;

/**
 * Published after a PPV purchase succeeds. The presenter merges the entitlement into the program
 * details. A null entitlement tells of a cancelled purchase.
 */
public final class PurchaseEvent extends Event2 {
  final EntitlementInfo purchaseResult;

  public PurchaseEvent(EntitlementInfo purchaseResult) {
    this.purchaseResult = purchaseResult;
  }
}
