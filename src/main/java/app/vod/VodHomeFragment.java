/*
 * Hosts the on-demand home page and drives its sections one after another. onAttach picks the
 * controller list from the on-demand config and attaches each; updateState, run on resume and on
 * connectivity event 1 while resumed, calls load() in array order and stops at the first
 * controller that starts a fetch. When that controller reports through onContentLoaded or
 * onContentError, allLoadedAfter resumes from the next one. After the last section finishes, an
 * empty page gets the no-videos message, and the options menu is shown only while some section has
 * content.
 */
package app.vod;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.ConnectivityWatcher;
import app.assets.MessageBridge;
import app.config2.VodFeatureConfig;
import app.details.ContentDetailsActivity;
import app.errormap.ErrorMessage;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.menu.SectionedAdapter;
import app.messagebus.BusMessage;
import app.model2.MediaItem;
import app.network.Tracker;
import app.parentalcontrol.OverlapUnblockController;
import app.vod.ui.BaseSearchFragment;

import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.android.flowpanama.R;

import vod.SeriesSummary;

public final class VodHomeFragment extends BaseSearchFragment<VodHomeFragment2> implements ContentHost
{
    private final OverlapUnblockController<RootPage> dataLoader;
    /**
     * Set in onAttach; the array order is the order in which sections are loaded.
     */
    private ContentController[] controllers;

    @Override
    protected int getMenuResId()
    {
        return R.menu.search_unified; // unified search menu
    }

    /**
     * Called when a controller finishes. Example with six controllers: when index 1 reports,
     * allLoadedAfter(1) calls load() on 2, 3 and so on, stopping at the first that starts a fetch;
     * that controller's own report later continues the chain. loadComplete is true only when every
     * later section already had its data.
     */
    @Override
    public void onContentLoaded(ContentController controller)
    {
        int index = indexOf(controller);

        boolean hasAnyData = hasAnyContent();

        boolean loadComplete = allLoadedAfter(index);
        if (loadComplete && !hasAnyData)
        {
            viewInterface.showErrorMessage(null, R.string.vod_error_no_videos);
        }

        setHasOptionsMenu(hasAnyData); // update menu state according to content
        if (loadComplete)
        {
            AnalyticsTracker.getInstance().sendCoreUIVODActive();
        }
    }

    @Override
    public void onContentError(ContentController controller, ErrorMessage msg, int errorMessageId)
    {
        int index = indexOf(controller);

        boolean loadComplete = allLoadedAfter(index);
        boolean hasAnyData = hasAnyContent();

        // With data elsewhere, the failed section's rows are removed instead of showing a
        // page-wide error; the page-wide message appears only when the chain is done and nothing
        // has content.
        if (loadComplete && !hasAnyData)
        {
            viewInterface.showErrorMessage(msg, errorMessageId);
        }
        else if (hasAnyData)
        {
            ContentType type = controller.getType();
            View root = viewInterface.view;
            if (root != null)
            {
                SectionedAdapter adapter = (SectionedAdapter) VodHomeFragment2.findHomeList(root).getAdapter();
                // The adapter's sections are keyed by ContentType, which is why each controller
                // carries its type.
                adapter.clearSection(type);
                adapter.refreshGroups();
            }
        }

        setHasOptionsMenu(hasAnyData); // update menu state according to content
        if (loadComplete)
        {
            AnalyticsTracker.getInstance().sendCoreUIVODActive();
        }
    }

    @Override
    protected int[] getHiddenMenuIds()
    {
        return new int[] { R.id.Search };
    }

    @Override
    protected int getSearchMenuId()
    {
        return R.id.Search;
    }

    @Override
    protected int getSelectedMenuId()
    {
        return 0;
    }

    @Override
    protected String getSearchEntityType()
    {
        return "vod";
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // the on-demand config may ask for the categories layout
        VodFeatureConfig vodFeatureConfig = (VodFeatureConfig)getConfig().getAvailability("onDemand");
        // Two layouts: the categories layout has four sections ending with the category shelves,
        // the default has six ending with genre recommendations.
        if (vodFeatureConfig != null && "categories".equals(vodFeatureConfig.recommendationCategory))
        {
            controllers = new ContentController[]{
            new FavoritesController(this, viewInterface),
            new ContinueWatchingController(this, viewInterface),
            new RecentlyWatchedController(this, viewInterface),
            new CategoriesController(this, viewInterface, vodFeatureConfig) };
        }
        else
        {
            controllers = new ContentController[] {
            new FavoritesController(this, viewInterface),
            new FavoriteSeriesController(this, viewInterface),
            new PopularController(this, viewInterface),
            new ContinueWatchingController(this, viewInterface),
            new RecentlyWatchedController(this, viewInterface),
            new GenreRecommendationsLoader(this, viewInterface) };
        }

        // Subscribed before controllers attach; onDetach releases in reverse order, detaching
        // controllers first.
        getApplication().eventBus.subscribe(this);
        ConnectivityWatcher.getInstance().addTrackerListener(refreshListener);

        for (ContentController controller : controllers)
        {
            controller.attach(activity);
        }
    }

    @Override
    public void onDetach()
    {
        for (ContentController controller : controllers)
        {
            controller.detach(getActivity());
        }

        ConnectivityWatcher.getInstance().removeTrackerListener(refreshListener);
        getApplication().eventBus.unsubscribe(this);

        super.onDetach();
    }

    public VodHomeFragment()
    {
        super(VodHomeFragment2.class, Screen.VOD_HOME);
        dataLoader = new OverlapUnblockController<RootPage>(this, viewInterface);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (AnalyticsTracker.getInstance().enabled)
        {
            // Sent only when analytics is enabled, pairing with the active event sent when a load
            // chain finishes.
            BusMessage msg = new BusMessage("CoreUIVODInactive");

            MessageBridge.sendMessage(msg);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Restarts the chain from the first section; sections that kept their data redraw and
        // return true, and the first without data starts its fetch.
        updateState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        View root = viewInterface.view;
        if (root != null)
        {
            VodHomeFragment2.findHomeList(root).setOnNestedListItemClickListener(itemClickListener);
        }
    }

    private final TitledNestedListList.OnNestedItemClickListener itemClickListener = new TitledNestedListList.OnNestedItemClickListener()
    {
        @Override
        public void onNestedItemClick(TitledNestedListList list, int section, int position)
        {
            MediaItem item = (MediaItem)list.getAdapter().getChild(section, position);
            // Series entries do nothing when tapped here.
            if (item instanceof SeriesSummary)
            {
                return;
            }
            ContentDetailsActivity.ActivityBuilder detailsBuilder = new ContentDetailsActivity.ActivityBuilder();
            RootNavigationManager manager = getRootNavigationManager();
            // The details page opens through dataLoader, which receives the item, the navigation
            // manager and the activity builder.
            dataLoader.unblockOverlapping(item, manager, detailsBuilder);
        }
    };

    @Override
    public void reportFragmentShownEvent()
    {
        AnalyticsTracker.getInstance().sendPageview(Screen.VOD_HOME);
    }

    /**
     * Identity comparison; a controller not in this fragment's array throws.
     */
    private int indexOf(ContentController controller)
    {
        int length = controllers.length;
        for (int index = 0; index < length; ++index)
        {
            if (controllers[index] == controller) return index;
        }
        throw new IllegalArgumentException(
        "Incorrect ContentController of type " + controller.getClass().getSimpleName() + " is passed for search");
    }

    /**
     * Has side effects: each load() call draws content or starts a fetch. Returns true only when
     * every controller after index already had its data, and stops at the first that starts a
     * fetch.
     */
    private boolean allLoadedAfter(int index)
    {
        int size = controllers.length;
        for (int i = index + 1; i < size; ++i)
        {
            if (!controllers[i].load())
            {
                return false;
            }
        }
        return true;
    }

    private boolean hasAnyContent()
    {
        for (ContentController controller : controllers)
        {
            if (controller.hasContent())
            {
                return true;
            }
        }
        return false;
    }

    private void updateState()
    {
        int index = 0;
        int size = controllers.length;
        // index == size afterwards means every section already had data, the same condition
        // allLoadedAfter reports.
        while (index < size && controllers[index].load())
        {
            ++index;
        }
        boolean hasAnyData = hasAnyContent();
        if (index == size && !hasAnyData)
        {
            viewInterface.showErrorMessage(null, R.string.vod_error_no_videos);
        }

        setHasOptionsMenu(hasAnyData);
    }

    private final Tracker.TrackerListener refreshListener = new Tracker.TrackerListener()
    {
        @Override
        public void onConnectivityChanged(int event)
        {
            // Ignored while paused, since onResume calls updateState anyway.
            if (!isResumed())
            {
                return;
            }

            switch (event)
            {
                // Only event 1 restarts the load chain; every other event is ignored.
                case 1:
                    updateState();
                    break;
                default:
                    break;
            }
        }
    };
}
