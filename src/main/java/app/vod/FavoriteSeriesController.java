/*
 * Shows the user's favourite series as a shelf and keeps it current. The first fetch goes through
 * fetchCallback, which reports success or failure to the host; after attach() subscribes this
 * object to the application event bus, each SeriesFavoriteEvent refetches through updateCallback,
 * which only redraws the shelf and never notifies the host. The shelf has no click listener.
 */
package app.vod;

import android.app.Activity;

import app.MintApplication;
import app.assets.AssetRepository;
import app.content2.SeriesFavoriteEvent;
import app.model.ResultSummary;
import app.network.Library;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

import vod.SeriesSummary;

public final class FavoriteSeriesController extends ContentController
{
    SeriesSummary[] series;

    FavoriteSeriesController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.FAVORITE_SERIES);
    }

    @Override
    final void attach(Activity activity)
    {
        super.attach(activity);
        ((MintApplication) activity.getApplication()).eventBus.subscribe(this);
    }

    @Override
    final boolean load()
    {
        if (series == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_favorite_series);
            AssetRepository.getInstance().loadFavoriteSeries(fetchCallback);
            return false;
        }
        else
        {
            view.showShelfAssets(getType(), R.string.vod_title_favorite_series, series, null);
            return true;
        }
    }

    @Override
    final void detach(Activity activity)
    {
        ((MintApplication) activity.getApplication()).eventBus.unsubscribe(this);
        super.detach(activity);
    }

    @Override
    final boolean hasContent()
    {
        return series != null && series.length > 0;
    }

    /**
     * Refetches the whole list on any favourite-series change; the event's contents are not read.
     */
    @Handler
    public final void handleMessage(SeriesFavoriteEvent ev)
    {
        AssetRepository.getInstance().loadFavoriteSeries(updateCallback);
    }

    private final Library.LibraryAlbumListener fetchCallback = new Library.LibraryAlbumListener()
    {
        @Override
        public void onFavoriteSeriesLoaded(SeriesSummary[] value)
        {
            series = value;
            view.showShelfAssets(getType(), R.string.vod_title_favorite_series, series, null);
            notifyLoaded();
        }

        @Override
        public void onFavoriteSeriesError(ResultSummary result)
        {
            // Empty instead of null stops load() from requesting again.
            series = new SeriesSummary[0];
            showError(result.detail, R.string.vod_error_fetching_favorite_series);
        }
    };

    private final Library.LibraryAlbumListener updateCallback = new Library.LibraryAlbumListener()
    {
        @Override
        public void onFavoriteSeriesLoaded(SeriesSummary[] value)
        {
            series = value;
            view.showShelfAssets(getType(), R.string.vod_title_favorite_series, series, null);
        }

        @Override
        public void onFavoriteSeriesError(ResultSummary result)
        {
            // Update failures go to the view rather than the host, so the host's
            // section-by-section loading is not run a second time.
            view.showError(result.detail, R.string.vod_error_updating_favorite_series);
        }
    };
}
