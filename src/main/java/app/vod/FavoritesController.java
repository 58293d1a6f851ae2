/*
 * Shows the user's favourite assets as a shelf and keeps it current. load() fetches once while
 * favorites is null; fetchCallback stores, draws and reports to the host. Between attach() and
 * detach() the object is on the application event bus, and every FavoriteEvent refetches through
 * updateCallback, which redraws without reporting to the host. Tapping the shelf opens the full
 * favourites page.
 */
package app.vod;

import android.app.Activity;
import android.view.View;

import app.MintApplication;
import app.assets.AssetRepository;
import app.content2.FavoriteEvent;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model.ResultSummary;
import app.network.Library;
import app.brideza.FavoritesFragment;
import app.brideza.VodCategoryView;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

import vod.VodAsset;

public final class FavoritesController extends ContentController
{
    /**
     * Null until the first fetch answers; an empty array after a failed first fetch.
     */
    VodAsset[] favorites;

    FavoritesController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.FAVORITES);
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
        if (favorites == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_favorites);
            AssetRepository.getInstance().loadFavoriteAssets(20L, fetchCallback);
            return false;
        }
        else
        {
            view.showShelfAssets(getType(), R.string.vod_title_favorites, favorites, clickListener);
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
        return favorites != null && favorites.length > 0;
    }

    @Handler
    public final void handleMessage(FavoriteEvent ev)
    {
        // Any favourite change triggers a full refetch; the event itself is not inspected.
        AssetRepository.getInstance().loadFavoriteAssets(20L, updateCallback);
    }

    private final Library.LibraryListListener fetchCallback = new Library.LibraryListListener()
    {
        @Override
        public void onAssetsLoaded(VodAsset[] value)
        {
            favorites = value;
            view.showShelfAssets(getType(), R.string.vod_title_favorites, favorites, clickListener);
            notifyLoaded();
        }

        @Override
        public void onAssetsError(ResultSummary result)
        {
            // Marks the list as fetched so load() will not retry; hasContent() stays false.
            favorites = new VodAsset[0];
            showError(result.detail, R.string.vod_error_fetching_favorites);
        }
    };

    private final Library.LibraryListListener updateCallback = new Library.LibraryListListener()
    {
        @Override
        public void onAssetsLoaded(VodAsset[] value)
        {
            favorites = value;
            view.showShelfAssets(getType(), R.string.vod_title_favorites, favorites, clickListener);
        }

        @Override
        public void onAssetsError(ResultSummary result)
        {
            // A failed refresh leaves the previous favorites array in place and only shows a
            // message through the view.
            view.showError(result.detail, R.string.vod_error_updating_favorites);
        }
    };

    final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            RootPage<VodCategoryView> page = (RootPage) (new FavoritesFragment.FavoritesFragmentFactory())
                    .putString2("EntityType", "vod").build();
            navigate(page, FragmentNavigator.TransactionType.OVER);
        }
    };
}
