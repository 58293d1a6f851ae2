/*
 * Identifies each section of the on-demand home page and pairs it with the controller class that
 * serves it; each controller passes its constant to the base constructor, and getType() returns
 * it.
 */
package app.vod;

public enum ContentType
{
    RECOMMENDATIONS_LIST(RecommendationsListController.class),
    RECOMMENDATIONS_GRID(RecommendationsGridController.class),
    FAVORITES(FavoritesController.class),
    FAVORITE_SERIES(FavoriteSeriesController.class),
    POPULAR(PopularController.class),
    CONTINUE_WATCHING(ContinueWatchingController.class),
    RECENTLY_WATCHED(RecentlyWatchedController.class),
    CATEGORIES(CategoriesController.class),
    RECOMMENDED_GENRES(GenreRecommendationsLoader.class);

    private final Class<? extends ContentController> contentClass;

    ContentType(Class<? extends ContentController> controllerClass)
    {
        contentClass = controllerClass;
    }
}
