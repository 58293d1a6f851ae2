/*
 * PIN purchase event from AssetFragment; VodPurchasePresenter handles it only for its own asset.
 */
package app.content2;

import purchase.PinPurchaseEvent;
import vod.VodAsset;

public final class PurchaseRequest extends PinPurchaseEvent {
    final VodAsset asset;

    public PurchaseRequest(String pin, VodAsset asset) {
        super(pin);
        this.asset = asset;
    }
}
