/*
 * PIN purchase page for one program's pay-per-view offer. It reads the details from its arguments,
 * shows their purchase price, and turns the entered PIN into a ProgramDetailsItem event carrying
 * those details.
 */
package app.recording;

import android.os.Bundle;

import app.epg.ProgramInfo;
import app.fragments.FragmentBuilder;
import purchase.PinPurchaseEvent;
import purchase.PinPurchaseFragment;

public class ProgramDetailsPage extends PinPurchaseFragment {
  private ProgramInfo details;

  @Override
  protected final double getPrice() {
    // Relies on extractParams having stored details with PPV info before the price is read.
    return this.details.ppvInfo.purchasePrice;
  }

  @Override
  protected final PinPurchaseEvent createPurchase(String pin) {
    return new ProgramDetailsItem(pin, this.details);
  }

  @Override
  protected void extractParams(Bundle params) {
    // Reads the same "ProgramDetails" key the pay-per-view controller writes when it builds this
    // page.
    this.details = (ProgramInfo)params.getParcelable("ProgramDetails");
    (new Object[1])[0] = this.details;
  }

  /**
   * Builder that creates the page from its class; arguments are added with putParcelable before
   * build.
   */
  public static final class ProgramDetailsPageFactory extends FragmentBuilder<ProgramDetailsPage> {
    public ProgramDetailsPageFactory() {
      super(ProgramDetailsPage.class);
    }
  }
}
