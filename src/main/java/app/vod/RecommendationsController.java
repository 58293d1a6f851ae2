/*
 * Shared base for both recommendation sections: attach() builds a RecommendationSearchController
 * bound to the activity and to this object as its SearchView2, load() registers it and searches
 * assets using the front-end recommendations flag, and detach() unregisters it. load() must follow
 * attach(), which requires the activity to implement RootNavigationHost.
 */
package app.vod;

import android.app.Activity;

import app.config2.AppConfig;
import app.fragments.RootNavigationManager;
import app.search.request.RecommendationSearchController;
import app.search.request.SearchView2;

abstract class RecommendationsController extends ContentController implements SearchView2
{
    private RecommendationSearchController recommendationsLoader;

    @Override
    final void attach(Activity activity)
    {
        recommendationsLoader = new RecommendationSearchController(activity, this, view,
        (RootNavigationManager.RootNavigationHost) activity);
    }

    @Override
    final boolean load()
    {
        recommendationsLoader.registerListener();
        AppConfig config = host.getApplication().frontEndConfig;
        // The search call's result is returned directly as this section's loaded-or-pending
        // answer.
        return recommendationsLoader.search("assets", config.features.recommendationsVodGeneral);
    }

    @Override
    final void detach(Activity activity)
    {
        recommendationsLoader.unregister();
    }

    @Override
    final boolean hasContent()
    {
        return recommendationsLoader.hasItems();
    }

    protected RecommendationsController(ContentHost contentHost, VodHomeFragment2 viewInterface, ContentType contentType)
    {
        super(contentHost, viewInterface, contentType);
    }
}
