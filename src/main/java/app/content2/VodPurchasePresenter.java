/*
 * Base for the purchase-button presenters, with a two-state DEFAULT/PURCHASING machine whose
 * drawing the subclasses supply. A click opens AssetFragment for the current asset, unless an
 * upsell client is configured. The fragment publishes a PurchaseRequest with the PIN, and
 * handleMessage turns it into an entitlement fetch while the state shows PURCHASING. The feed
 * listener returns to DEFAULT and either publishes PurchaseCompleted or shows an error. The
 * presenter stays subscribed to the event bus from construction until release.
 */
package app.content2;

import android.app.Activity;
import android.view.View;

import app.MintApplication;
import app.assets.EntitlementManager;
import app.assets.SubscriptionCache;
import app.config2.Upsell;
import app.details.ContentDetailsView;
import app.entitlement.EntitlementInfo;
import app.fragments.NestedNavigationManager;
import app.model.ResultSummary;
import app.network.Feed.FeedItemListener;
import profile.ProfileFeature;
import restriction.BaseContentRestriction;
import restriction.NetworkContentRestriction;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

abstract class VodPurchasePresenter extends AssetPresenter {
    final MintApplication app;
    final NestedNavigationManager.NestedNavigationHost vodPurchase;

    /**
     * Kept across detach, so attach and refresh redraw a purchase that is still in progress.
     */
    private VodPurchaseState state = VodPurchaseState.DEFAULT;

    protected View.OnClickListener purchaseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Upsell upsell = config.upsell;
            // When an upsell client is configured, a dialog naming it replaces the purchase flow
            // entirely.
            if (upsell != null && upsell.client != null) {
                viewInterface.showDialog(R.string.content_details_title_vod_order_info,
                        R.string.content_details_message_vod_purchase_suggestion, new Object[]{upsell.client});
                return;
            }
            VodAsset asset = assetState.current;
            if (asset == null) return;
            AssetFragment.Builder builder = new AssetFragment.Builder();
            // The "Asset" key is the one AssetFragment reads in extractParams.
            AssetFragment fragment = builder.putParcelable("Asset", asset).build();
            vodPurchase.getNestedNavigationManager().navigateTo(fragment);
            // The geo-IP dialog follows navigation only when the asset has a network restriction
            // that reports itself restricted for the app.
            NetworkContentRestriction r = BaseContentRestriction.findOfType(asset.contentRestrictions, NetworkContentRestriction.class);
            if (r != null && r.isRestricted(app)) {
                viewInterface.showDialog(R.string.vod_purchase_notification_title_geo_ip_blocked,
                        R.string.vod_purchase_notification_message_geo_ip_blocked, new Object[0]);
            }
        }
    };

    private final FeedItemListener purchaseListener = new FeedItemListener() {
        @Override
        public void onFeedItemLoaded(final EntitlementInfo purchase) {
            // Success and failure both return to DEFAULT, which redraws the purchase option from
            // the asset's current flags.
            setState(VodPurchaseState.DEFAULT);
            VodAsset asset = VodPurchasePresenter.this.assetState.current;
            app.eventBus.publish(new PurchaseCompleted(purchase, asset));
        }

        @Override
        public void onFeedItemError(ResultSummary result) {
            setState(VodPurchaseState.DEFAULT);
            viewInterface.showError(result.detail, R.string.content_details_error_ppv_purchase);
        }
    };

    private final ProfileFeature vodFeature;

    VodPurchasePresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState, NestedNavigationManager.NestedNavigationHost vodPurchase) {
        super(viewInterface, activity, assetState);
        this.app = (MintApplication) activity.getApplication();
        this.vodPurchase = vodPurchase;
        // Looked up once with a fixed settings key; its id goes with every purchase fetch in
        // handleMessage.
        vodFeature = SubscriptionCache.getInstance().getSettingsGroup("com.alvavia.mint.videos.subscription.VideoOnDemandFeature");
        app.eventBus.subscribe(this);
    }

    @Override
    final void release() {
        app.eventBus.unsubscribe(this);
    }

    @Handler
    public void handleMessage(PurchaseRequest event) {
        VodAsset asset = event.asset;
        // Requests for other assets are ignored; the match uses the fixed asset, while the fetch
        // uses the request's own offer id.
        if (asset.assetId != assetState.asset.assetId) return;
        long offerId = asset.purchaseInfo.offerId;
        EntitlementManager.getInstance().fetchFeed(offerId, vodFeature.id, event.pin, purchaseListener);
        setState(VodPurchaseState.PURCHASING);
    }

    abstract void showPurchaseOption(VodAsset asset);

    /**
     * With no current asset the call is dropped and the stored state is left unchanged. Example:
     * PURCHASING with a current asset calls showPurchasing(asset).
     */
    final void setState(VodPurchaseState state) {
        VodAsset asset = assetState.current;
        if (asset == null) return;
        this.state = state;
        state.apply(this, asset);
    }

    @Override
    final void attach() {
        setState(state);
    }

    abstract void showPurchasing(VodAsset asset);

    @Override
    final void refresh() {
        setState(state);
    }

    private enum VodPurchaseState {
        DEFAULT {
            @Override
            void apply(VodPurchasePresenter presenter, final VodAsset asset) {
                presenter.showPurchaseOption(asset);
            }
        }, PURCHASING {
            @Override
            void apply(VodPurchasePresenter presenter, final VodAsset asset) {
                presenter.showPurchasing(asset);
            }
        };

        abstract void apply(VodPurchasePresenter presenter, VodAsset asset);
    }
}
