/*
 * Drives the single-asset watch-later button through a four-state machine. A click shows an adding
 * or removing state and asks AssetRepository to change the flag. The shared LibraryFlagListener
 * then settles on FAVORITE or UNFAVORITE, or reverts and shows an error. pendingFavorite remembers
 * the last state drawn so that attach and refresh can redraw it, and a null state is resolved from
 * the asset's own favorite flag.
 */
package app.content2;

import android.app.Activity;
import android.view.View;

import app.MintApplication;
import app.assets.AssetRepository;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.model.ResultSummary;
import app.network.Library.LibraryFlagListener;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

final class FavoritePresenter extends AssetPresenter {
    final MintApplication app;
    /**
     * Stays null until setFavorite first draws a state with a current asset.
     */
    private FavoriteState pendingFavorite = null;

    final LibraryFlagListener favoriteListener = new LibraryFlagListener() {
        @Override
        public void onFavoriteSet(boolean set) {
            FavoriteState newState = set ? FavoriteState.FAVORITE : FavoriteState.UNFAVORITE;
            setFavorite(newState);
            VodAsset asset = FavoritePresenter.this.assetState.current;
            // Announces the confirmed value to other bus listeners, after the button has already
            // been redrawn.
            app.eventBus.publish(new FavoriteEvent(asset, set));
        }

        @Override
        public void onFavoriteError(boolean isOn, ResultSummary result) {
            // isOn is the value that failed, so the state reverts to its opposite; for example, a
            // failed add shows the add action again.
            FavoriteState revertedState = isOn ? FavoriteState.UNFAVORITE : FavoriteState.FAVORITE;
            setFavorite(revertedState);
            viewInterface.showError(result.detail, R.string.content_details_error_message_watch_limit_reached);
        }
    };

    private final View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFavorite(FavoriteState.FAVORITE_ADDING);
            AssetRepository repo = AssetRepository.getInstance();
            // The request uses the id of the fixed assetState.asset, while the button itself is
            // drawn from current.
            repo.setAssetFavorite(assetState.asset.assetId, true, favoriteListener);
        }
    };

    private final View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFavorite(FavoriteState.FAVORITE_REMOVING);
            AssetRepository repo = AssetRepository.getInstance();
            repo.setAssetFavorite(assetState.asset.assetId, false, favoriteListener);
        }
    };

    public FavoritePresenter(ContentDetailsView viewInterface, Activity activity, final AssetState assetState) {
        super(viewInterface, activity, assetState);
        app = (MintApplication) activity.getApplicationContext();
    }

    /**
     * With no current asset, the add button is removed and pendingFavorite keeps its old value.
     * Example: a null state with asset.favorite true resolves to FAVORITE, which shows the remove
     * action.
     */
    void setFavorite(FavoriteState state) {
        VodAsset asset = assetState.current;
        if (asset == null) {
            viewInterface.removeActionButton(DetailAction.ADD_TO_WATCH_LATER);
            return;
        }
        if (state == null) {
            state = asset.favorite ? FavoriteState.FAVORITE : FavoriteState.UNFAVORITE;
        }
        // Stored before drawing, so a later attach or refresh redraws an in-flight adding or
        // removing state instead of re-reading the asset.
        pendingFavorite = state;
        state.apply(this);
    }

    @Override
    void attach() {
        setFavorite(pendingFavorite);
    }

    @Override
    void refresh() {
        setFavorite(pendingFavorite);
    }

    void showRemoveAction() {
        viewInterface.addActionButton(DetailAction.REMOVE_FROM_WATCH_LATER, removeClickListener);
    }

    void showAddingState() {
        viewInterface.showActionButton(DetailAction.ADDING_TO_WATCH_LATER);
    }

    void showRemovingState() {
        viewInterface.showActionButton(DetailAction.REMOVING_FROM_WATCH_LATER);
    }

    void showAddAction() {
        viewInterface.addActionButton(DetailAction.ADD_TO_WATCH_LATER, addClickListener);
    }

    /**
     * FAVORITE and UNFAVORITE show a clickable remove or add button; the two transitional states
     * show their action through showActionButton only.
     */
    private enum FavoriteState {
        FAVORITE {
            @Override
            void apply(FavoritePresenter presenter) {
                presenter.showRemoveAction();
            }
        }, FAVORITE_ADDING {
            @Override
            void apply(FavoritePresenter presenter) {
                presenter.showAddingState();
            }
        }, FAVORITE_REMOVING {
            @Override
            void apply(FavoritePresenter presenter) {
                presenter.showRemovingState();
            }
        }, UNFAVORITE {
            @Override
            void apply(FavoritePresenter presenter) {
                presenter.showAddAction();
            }
        };

        abstract void apply(FavoritePresenter presenter);
    }
}
