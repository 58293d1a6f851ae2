/*
 * PIN purchase event that also carries the program details being bought, so the handler can match
 * it to its program and read the offer.
 */
package app.recording;

import app.epg.ProgramInfo;
import purchase.PinPurchaseEvent;

public final class ProgramDetailsItem extends PinPurchaseEvent {
  final ProgramInfo details;

  public ProgramDetailsItem(String pin, ProgramInfo details) {
    super(pin);
    this.details = details;
  }
}
