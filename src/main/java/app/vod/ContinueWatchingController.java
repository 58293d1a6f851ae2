/*
 * Fills the continue-watching shelf from the bookmark service: load() fetches once while items is
 * null and redraws from items afterwards, and the callback stores the result, draws the shelf and
 * tells the host the section is done. Tapping the shelf opens the full continue-watching page over
 * the current one.
 */
package app.vod;

import android.view.View;

import app.assets.BookmarkSubscriber;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model.ResultSummary;
import app.network.ItemStore;
import app.brideza.ContinueWatchingFragment;
import app.brideza.VodCategoryView;

import com.alvavia.android.flowpanama.R;

import vod.VodAsset;

final class ContinueWatchingController extends ContentController
{
    /**
     * Null means never fetched; an empty array means fetched or failed, so load() returns true
     * without a new request.
     */
    VodAsset[] items;

    ContinueWatchingController(ContentHost contentHost, VodHomeFragment2 viewInterface)
    {
        super(contentHost, viewInterface, ContentType.CONTINUE_WATCHING);
    }

    @Override
    final boolean load()
    {
        if (items == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_continue_watching);
            BookmarkSubscriber.getInstance().loadBookmarkedAssets(callback);
            return false;
        }
        else
        {
            view.showShelfAssets(getType(), R.string.vod_title_continue_watching, items, clickListener);
            return true;
        }
    }

    @Override
    final boolean hasContent()
    {
        return items != null && items.length > 0;
    }

    private final ItemStore.ItemListener callback = new ItemStore.ItemListener()
    {
        @Override
        public void onItemsLoaded(VodAsset[] loaded)
        {
            items = loaded;
            view.showShelfAssets(getType(), R.string.vod_title_continue_watching, items, clickListener);
            // Only success calls notifyLoaded; failure goes through showError, which the host also
            // treats as this section finishing.
            notifyLoaded();
        }

        @Override
        public void onItemError(ResultSummary result)
        {
            // Empty rather than null, so load() does not fetch again.
            items = new VodAsset[0];
            showError(result.detail, R.string.vod_error_fetching_continue_watching);
        }
    };

    final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            RootPage<VodCategoryView> page = (RootPage) (new ContinueWatchingFragment.ContinueWatchingFragmentFactory())
                    .putString2("EntityType", "vod").build();
            navigate(page, FragmentNavigator.TransactionType.OVER);
        }
    };
}
