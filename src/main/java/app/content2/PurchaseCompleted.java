/*
 * Bus event published when an entitlement fetch succeeds; PlayPreviewPresenter matches its asset
 * to start playback.
 */
package app.content2;

import app.config.Event2;
import app.entitlement.EntitlementInfo;
import vod.VodAsset;

public final class PurchaseCompleted extends Event2 {
    final EntitlementInfo purchase;
    final VodAsset asset;

    public PurchaseCompleted(EntitlementInfo purchase, VodAsset asset) {
        this.purchase = purchase;
        this.asset = asset;
    }
}
