/*
 * Copies the cancellation token string out of a framework offer token when constructed, so later
 * reads do not touch the framework object.
 */
package app.entitlement;

import com.alvavia.mint.console.framework.entitlement.OfferCancellationToken;

public final class CancellationTokenHolder {

  private final String cancellationToken;

  public CancellationTokenHolder(OfferCancellationToken token) {
    cancellationToken = token.getCancellationToken();
  }

  public String getCancellationToken() {
    return cancellationToken;
  }

}
