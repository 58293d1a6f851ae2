/*
 * Drives the play and preview action buttons from the current asset's purchase flags and
 * local-block flags. refresh reads assetState.current and calls playPreview when the asset is
 * purchased and showPreview when it is previewable. Each subclass binds those two hooks to its own
 * listeners, while startDownload is a hook that does nothing here.
 */
package app.content2;

import android.app.Activity;

import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.details.RestrictionMessage;
import restriction.BaseContentRestriction;
import vod.PurchaseData;
import vod.VodAsset;

abstract class AssetActionPresenter extends AssetPresenter {
    AssetActionPresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState) {
        super(viewInterface, activity, assetState);
    }

    /**
     * Removes both playback buttons; used when there is no asset, or when a blocked asset offers
     * nothing to play.
     */
    private void hideAll() {
        viewInterface.removeActionButton(DetailAction.PLAY_ASSET);
        viewInterface.removeActionButton(DetailAction.PREVIEW_ASSET);
    }

    /**
     * Receives the region messages of a locally blocked asset that cannot be bought. The default
     * body ignores them.
     */
    protected void startDownload(VodAsset asset, String[] regions) {
    }

    @Override
    final void refresh() {
        VodAsset asset = assetState.current;
        if (asset == null) {
            // With no asset, the NONE action is shown and both playback buttons are removed.
            viewInterface.showActionButton(DetailAction.NONE, null);
            hideAll();
            return;
        }
        PurchaseData purchaseData = asset.purchaseInfo;
        // A blocked asset that can still be bought skips the region report.
        if (asset.isBlockedLocally && !purchaseData.purchasable) {
            BaseContentRestriction[] restrictions = asset.contentRestrictions;
            String[] regions = RestrictionMessage.getMessages(activity, restrictions);
            viewInterface.setBlockedRegions(regions);
            startDownload(asset, regions);
        }
        // A blocked, unbuyable asset with no preview gets no actions at all. If it is previewable,
        // it falls through to the preview branch below.
        if (asset.isBlockedLocally && !purchaseData.purchasable && !asset.previewable) {
            hideAll();
            return;
        }
        if (purchaseData.purchased) {
            playPreview();
        } else if (!purchaseData.purchasable) {
            viewInterface.clearDescription();
        }
        if (asset.previewable) {
            boolean x = purchaseData.purchased;
            showPreview();
        } else {
            viewInterface.removeActionButton(DetailAction.PREVIEW_ASSET);
            if (!purchaseData.purchased)
                viewInterface.clearDescription();
        }
    }

    protected abstract void showPreview();

    protected final void showIdle() {
        viewInterface.clearDescription();
    }

    protected abstract void playPreview();
}
