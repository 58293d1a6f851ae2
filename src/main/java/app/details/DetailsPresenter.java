/*
 * Drives the shared parts of a media item's details screen. The constructor builds an episodes
 * handler and a recommendation search controller around the same view, and subclasses supply the
 * title, the recommendation switch and cleanup. onViewCreated shows episodes and wires
 * recommendation clicks; onDetailsFetched and onResume then load or refresh recommendations.
 * onPause and onResume toggle the isActive flag that subclasses read.
 */
package app.details;

import android.content.Context;

import app.MintApplication;
import app.assets.SearchService;
import app.config2.AppConfig;
import app.fragments.NestedNavigationManager.NestedNavigationHost;
import app.model2.EntityRef;
import app.model2.EntityType;
import app.model2.MediaItem;
import app.search.request.ItemSearchController;

/**
 * Generic presenter for describing the behaviors of a view that describes a {@link MediaItem}'s
 * details.
 */
public abstract class DetailsPresenter {

    protected final ContentDetailsView viewInterface;
    private final ShowEpisodesHandler actionControllerEpisodes;
    private final ItemSearchController recommendationController;

    protected final MintApplication application;
    protected final AppConfig config;

    /**
     * Starts false, so a presenter is inactive until its first onResume.
     */
    private boolean isActive = false;
    private final MediaItem content;

    public DetailsPresenter(
            ContentDetailsView viewInterface,
            Context context,
            NestedNavigationHost navigationHost,
            MediaItem content) {
        this.viewInterface = viewInterface;
        // The application context is cast, so it must be a MintApplication, and config is read
        // from it rather than passed in.
        this.application = (MintApplication) context.getApplicationContext();
        this.config = application.frontEndConfig;
        this.content = content;

        this.actionControllerEpisodes = new ShowEpisodesHandler(
                config,
                viewInterface,
                navigationHost,
                content);
        // The view is passed twice, filling both of the controller's view arguments.
        this.recommendationController = new ItemSearchController(
                context,
                viewInterface,
                viewInterface,
                navigationHost);
    }

    /**
     * Gets the title of the details.
     */
    public abstract String getTitle(Context context);

    /**
     * @return Returns true if the ContentDetails should populate the recommendation view
     */
    public abstract boolean hasRecommendations();

    protected boolean isActive() {
        return isActive;
    }

    /**
     * Descendents should override to run finalizers.
     */
    public abstract void finish();

    /**
     * Recommendations start only once the view has an adapter; with a null adapter this call does
     * nothing.
     */
    protected void onDetailsFetched() {
        if (viewInterface.getAdapter2() != null) {
            initializeRecommendations();
        }
    }

    public void onPause() {
        isActive = false;
    }

    public void onResume() {
        isActive = true;
        // On resume, recommendations are re-run only when the controller already holds items, so a
        // resume before any fetch loads nothing.
        if(recommendationController.hasItems()) {
            initializeRecommendations();
        }
    }

    private void initializeRecommendations() {
        EntityType entityType = content.getResource();
        long id = content.getId();

        final ItemSearchController contentController = this.recommendationController;

        // When a subclass reports no recommendations, the view gets an empty result with the
        // controller's current filters instead of a loading state, and no request is made.
        if (!hasRecommendations()) {
            contentController.view3.showResults(
                    false,
                    contentController.filters,
                    new MediaItem[0]);
            return;
        }

        // When loadItems returns false, show loading and request the recommendations for this
        // item's entity type and id.
        if(!contentController.loadItems()) {
            contentController.view3.showLoading();

            final EntityRef ref = new EntityRef(entityType, id);
            final SearchService instance = SearchService.getInstance();
            instance.loadRecommendations(ref, contentController.loadListener);
        }
    }

    public void onViewCreated() {
        actionControllerEpisodes.showEpisodes();
        recommendationController.view3.setItemClickListener(
                recommendationController.itemClickListener);
    }

}
