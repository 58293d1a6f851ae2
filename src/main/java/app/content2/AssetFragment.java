/*
 * PIN purchase screen for one VOD asset. The asset is read from the "Asset" parcelable extra, its
 * price feeds the base class, and each entered PIN becomes a PurchaseRequest event.
 */
package app.content2;

import android.os.Bundle;

import app.fragments.FragmentBuilder;
import purchase.PinPurchaseEvent;
import purchase.PinPurchaseFragment;
import vod.VodAsset;

public class AssetFragment extends PinPurchaseFragment {
    private VodAsset asset;

    @Override
    protected final double getPrice() {
        return asset.purchaseInfo.purchasePrice;
    }

    @Override
    protected final PinPurchaseEvent createPurchase(String pin) {
        return new PurchaseRequest(pin, asset);
    }

    @Override
    protected void extractParams(Bundle extras) {
        // The key matches the one VodPurchasePresenter puts in the builder; getPrice and
        // createPurchase need this field set.
        this.asset = extras.getParcelable("Asset");
        (new Object[1])[0] = asset;
    }

    public static final class Builder extends FragmentBuilder<AssetFragment> {
        public Builder() {
            super(AssetFragment.class);
        }
    }
}
