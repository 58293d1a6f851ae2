/*
 * load() requests the list only while items is null and afterwards redraws from the stored array;
 * the callback is the one place that fills items, and on success it draws the shelf before telling
 * the host, so the section is already drawn when the host moves on. Tapping the shelf opens the
 * full recently watched page.
 */
package app.vod;

import android.view.View;

import app.assets.AssetRepository;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model.ResultSummary;
import app.network.Library;
import app.brideza.RecentlyWatchedFragment;
import app.brideza.VodCategoryView;

import com.alvavia.android.flowpanama.R;

import vod.VodAsset;

/**
 * Shelf of recently watched assets, fetched from the recently watched list. The first result
 * received marks the section loaded.
 */
final class RecentlyWatchedController extends ContentController
{
    /**
     * Null means no answer yet; an empty array means fetched with no results, or failed.
     */
    VodAsset[] items;

    RecentlyWatchedController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.RECENTLY_WATCHED);
    }

    @Override
    final boolean load()
    {
        if (items == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_recently_watched);
            AssetRepository.getInstance().loadRecentlyWatched(callback);
            return false;
        }
        else
        {
            view.showShelfAssets(getType(), R.string.vod_title_recently_watched, items, clickListener);
            return true;
        }
    }

    @Override
    final boolean hasContent()
    {
        // False both before the first answer and after a failure, so an empty or failed section
        // does not count as content on the home page.
        return items != null && items.length > 0;
    }

    private final Library.LibraryListListener callback = new Library.LibraryListListener()
    {
        @Override
        public void onAssetsLoaded(VodAsset[] assets)
        {
            items = assets;
            view.showShelfAssets(getType(), R.string.vod_title_recently_watched, items, clickListener);
            notifyLoaded();
        }

        @Override
        public void onAssetsError(ResultSummary result)
        {
            // Empty rather than null, so load() does not fetch again.
            items = new VodAsset[0];
            showError(result.detail, R.string.vod_error_fetching_recently_watched);
        }
    };

    final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            RootPage<VodCategoryView> page = (RootPage) (new RecentlyWatchedFragment.RecentlyWatchedFragmentFactory())
                    .putString2("EntityType", "vod").build();
            navigate(page, FragmentNavigator.TransactionType.OVER);
        }
    };
}
