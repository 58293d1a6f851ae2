/*
 * Flattens a framework entitlement into plain fields when constructed. Numeric ids and timestamps
 * are unwrapped through longValue(), and the cancellation window is converted into a TimeRange2 by
 * ResultSetConverter.toTimeRange. Only id and cancellationWindow are readable from outside.
 */
package app.entitlement;

import com.alvavia.mint.console.framework.entitlement.Entitlement;

import app.util.TimeRange2;

import static app.strings.base.ResultSetConverter.toTimeRange;

public final class EntitlementInfo {

  public final long id;
  private final long featureId;
  private final String type;
  private final String name;
  private final long productId;
  private final long startTimestamp;
  private final long expireTimestamp;
  public final TimeRange2 cancellationWindow;

  public EntitlementInfo(Entitlement entitlement) {
    id = entitlement.getId().longValue();
    featureId = entitlement.getFeatureId().longValue();
    type = entitlement.getType();
    name = entitlement.getName();
    productId = entitlement.getProductId().longValue();
    startTimestamp = entitlement.getStartTimestamp().longValue();
    expireTimestamp = entitlement.getExpireTimestamp().longValue();
    // The conversion happens once here, so later reads of cancellationWindow do not touch the
    // framework entitlement.
    cancellationWindow = toTimeRange(entitlement.getCancellationWindow());
  }

}
