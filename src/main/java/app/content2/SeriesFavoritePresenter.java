/*
 * Drives the series watch-later button with a four-state machine, keyed on the current asset's
 * series. setFavorite removes the button when the feature flag is off, there is no current asset,
 * or the asset has no series with a positive id. Otherwise it resolves a null state from the
 * series flag, stores it and draws it. Clicks reach addSeries and removeSeries through two small
 * listener classes, and the shared LibraryFlagListener settles the state or reverts it.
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
import vod.SeriesSummary;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

final class SeriesFavoritePresenter extends AssetPresenter {
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener removeClickListener;
    final MintApplication app;

    /**
     * Null until a state is drawn, and unchanged whenever setFavorite returns early.
     */
    private SeriesFavoriteState pendingFavorite = null;

    public SeriesFavoritePresenter(ContentDetailsView viewInterface, Activity activity, final AssetState assetState) {
        super(viewInterface, activity, assetState);
        // Built in the constructor because each listener needs this presenter.
        addClickListener = new SeriesAddClickListener(this);
        removeClickListener = new SeriesRemoveClickListener(this);
        app = (MintApplication) activity.getApplicationContext();
    }

    void setFavorite(SeriesFavoriteState state) {
        // With the feature off, no series button is shown, whatever state is passed.
        if (!config.features.seriesWatchLater) {
            viewInterface.removeActionButton(DetailAction.ADD_SERIES_TO_WATCH_LATER);
            return;
        }
        VodAsset asset = assetState.current;
        if (asset == null) {
            viewInterface.removeActionButton(DetailAction.ADD_SERIES_TO_WATCH_LATER);
            return;
        }
        // A series id of zero or below counts as no series; for example, seriesId 0 removes the
        // button even when vodSeries is set.
        if (asset.vodSeries == null || asset.vodSeries.seriesId <= 0) {
            viewInterface.removeActionButton(DetailAction.ADD_SERIES_TO_WATCH_LATER);
            return;
        }
        if (state == null) {
            // Example: vodSeries.favorite true with no pending state gives FAVORITE, which shows
            // the remove action.
            state = asset.vodSeries.favorite ? SeriesFavoriteState.FAVORITE : SeriesFavoriteState.UNFAVORITE;
        }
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
        viewInterface.addActionButton(DetailAction.REMOVE_SERIES_FROM_WATCH_LATER, removeClickListener);
    }

    void showAddingState() {
        viewInterface.showActionButton(DetailAction.ADDING_SERIES_TO_WATCH_LATER);
    }

    void showRemovingState() {
        viewInterface.showActionButton(DetailAction.REMOVING_SERIES_FROM_WATCH_LATER);
    }

    void showAddAction() {
        viewInterface.addActionButton(DetailAction.ADD_SERIES_TO_WATCH_LATER, addClickListener);
    }

    private final LibraryFlagListener favoriteListener = new LibraryFlagListener() {
        @Override
        public void onFavoriteSet(boolean set) {
            SeriesFavoriteState newState = set ? SeriesFavoriteState.FAVORITE : SeriesFavoriteState.UNFAVORITE;
            setFavorite(newState);
            VodAsset asset = assetState.current;
            // Without a current asset there is no series to publish, so no event is sent.
            if (asset == null) return;
            SeriesSummary series = asset.vodSeries;
            app.eventBus.publish(new SeriesFavoriteEvent(series, set));
        }

        @Override
        public void onFavoriteError(boolean isOn, ResultSummary result) {
            // isOn is the requested value that failed, so a failed remove returns to FAVORITE and
            // shows remove again.
            SeriesFavoriteState revertedState = isOn ? SeriesFavoriteState.UNFAVORITE : SeriesFavoriteState.FAVORITE;
            setFavorite(revertedState);
            viewInterface.showError(result.detail, R.string.content_details_error_message_watch_limit_reached);
        }
    };

    void removeSeries() {
        // The transitional state is drawn before the request, so the button changes at click time;
        // the listener sets the final state.
        setFavorite(SeriesFavoriteState.FAVORITE_REMOVING);
        VodAsset asset = assetState.current;
        if (asset == null) return;
        long seriesId = asset.vodSeries.seriesId;
        AssetRepository.getInstance().setSeriesFavorite(seriesId, false, favoriteListener);
    }

    void addSeries() {
        setFavorite(SeriesFavoriteState.FAVORITE_ADDING);
        VodAsset asset = assetState.current;
        if (asset == null) return;
        long seriesId = asset.vodSeries.seriesId;
        AssetRepository.getInstance().setSeriesFavorite(seriesId, true, favoriteListener);
    }

    /**
     * FAVORITE and UNFAVORITE show a clickable remove or add button; the two transitional states
     * show their action through showActionButton only.
     */
    private enum SeriesFavoriteState {
        FAVORITE {
            @Override
            void apply(SeriesFavoritePresenter presenter) {
                presenter.showRemoveAction();
            }
        }, FAVORITE_ADDING {
            @Override
            void apply(SeriesFavoritePresenter presenter) {
                presenter.showAddingState();
            }
        }, FAVORITE_REMOVING {
            @Override
            void apply(SeriesFavoritePresenter presenter) {
                presenter.showRemovingState();
            }
        }, UNFAVORITE {
            @Override
            void apply(SeriesFavoritePresenter presenter) {
                presenter.showAddAction();
            }
        };

        abstract void apply(SeriesFavoritePresenter presenter);
    }
}
