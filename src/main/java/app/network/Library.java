package app.network;

import app.model.ResultSummary;
import app.model2.Category2;
import vod.SeriesSummary;
import vod.SortOrderList;
import vod.VodAsset;

public interface Library {
    String getAdvisoryUrl(long id);
    /**
     * Offset and quantity are ints while the id is a long; the sort order is passed as a SortOrderList.
     */
    void loadCategoryAssets(long id, int offset, int quantity, SortOrderList menu, LibraryRangeListener listener);
    void loadAsset(long id, LibraryItemListener listener);
    void loadFavoriteAssets(long quantity, LibraryListListener listener);
    void loadCategories(long id, LibraryTrackListener listener);
    void setAssetFavorite(long id, boolean flag, LibraryFlagListener listener);
    /**
     * loadRecentlyWatched uses the same listener type as loadFavoriteAssets.
     */
    void loadRecentlyWatched(LibraryListListener listener);
    void loadRootCategories(LibraryTrackListener listener);
    void loadFavoriteSeries(LibraryAlbumListener listener);

    interface LibraryRangeListener {
        /**
         * The category id comes back with each result so responses for different categories can
         * be told apart.
         */
        void onCategoryAssetsLoaded(long categoryId, int offset, VodAsset[] assets);
        void onCategoryAssetsError(long categoryId, ResultSummary summary);
    }
    /**
     * Categories found by name come through the same track listener as loadCategories and
     * loadRootCategories.
     */
    void loadCategoriesUnderName(String query, LibraryTrackListener listener);

    /**
     * Asset and series favourites both take a boolean flag and share LibraryFlagListener.
     */
    void setSeriesFavorite(long id, boolean flag, LibraryFlagListener listener);

    interface LibraryTrackListener {
        void onCategoriesLoaded(Category2[] categories);


        void onCategoriesError(ResultSummary summary);
    }

    interface LibraryAlbumListener {
        void onFavoriteSeriesLoaded(SeriesSummary[] series);

        void onFavoriteSeriesError(ResultSummary summary);
    }

    interface LibraryListListener {
        void onAssetsLoaded(VodAsset[] items);

        void onAssetsError(ResultSummary summary);
    }

    interface LibraryItemListener {
        void onAssetLoaded(VodAsset item);
        void onAssetError(ResultSummary summary);
    }

    interface LibraryFlagListener {
        void onFavoriteSet(boolean favorite);

        /**
         * The favorite state is passed back with the error so failures to add and to remove a favourite can be told apart.
         */
        void onFavoriteError(boolean favorite, ResultSummary summary);
    }
}
