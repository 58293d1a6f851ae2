/*
 * Subscription variant of VodPurchasePresenter that draws both states with showActionButton.
 * Unlike the pay-per-view variant, it never removes the purchase button when the asset is not
 * buyable.
 */
package app.content2;

import android.app.Activity;

import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.fragments.NestedNavigationManager;
import vod.PurchaseData;
import vod.VodAsset;

final class SubscriptionPurchasePresenter extends VodPurchasePresenter {
    SubscriptionPurchasePresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState, NestedNavigationManager.NestedNavigationHost vodPurchase) {
        super(viewInterface, activity, assetState, vodPurchase);
    }

    @Override
    void showPurchaseOption(VodAsset asset) {
        PurchaseData purchase = asset.purchaseInfo;
        // An asset that is already bought or not buyable leaves the button as it was.
        if (purchase.purchasable && !purchase.purchased) {
            viewInterface.showActionButton(DetailAction.VOD_PURCHASE, purchaseClickListener);
        }
    }

    @Override
    void showPurchasing(VodAsset asset) {
        PurchaseData purchase = asset.purchaseInfo;
        // No restricted asset gets the purchasing state.
        if (!asset.isRestricted && purchase.purchasable && !purchase.purchased) {
            viewInterface.showActionButton(DetailAction.VOD_PURCHASING, null);
        }
    }
}
