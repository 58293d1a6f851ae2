/*
 * Pay-per-view variant of VodPurchasePresenter. It shows the purchase button with its listener
 * only while the asset is buyable and not yet bought, and removes the button otherwise.
 */
package app.content2;

import android.app.Activity;

import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.fragments.NestedNavigationManager;
import vod.PurchaseData;
import vod.VodAsset;

final class PpvPurchasePresenter extends VodPurchasePresenter {
    PpvPurchasePresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState, NestedNavigationManager.NestedNavigationHost vodPurchase) {
        super(viewInterface, activity, assetState, vodPurchase);
    }

    @Override
    void showPurchaseOption(VodAsset asset) {
        PurchaseData purchase = asset.purchaseInfo;
        if (purchase.purchasable && !purchase.purchased) {
            viewInterface.addActionButton(DetailAction.VOD_PURCHASE, purchaseClickListener);
        } else {
            // Once purchased turns true or the asset stops being buyable, the next refresh drops
            // the button.
            viewInterface.removeActionButton(DetailAction.VOD_PURCHASE);
        }
    }

    @Override
    void showPurchasing(VodAsset asset) {
        PurchaseData purchaseData = asset.purchaseInfo;
        // Only unrestricted assets still awaiting purchase get the purchasing button, and it has
        // no click listener.
        if (!asset.isRestricted && purchaseData.purchasable && !purchaseData.purchased) {
            viewInterface.addActionButton(DetailAction.VOD_PURCHASING, null);
        }
    }
}
