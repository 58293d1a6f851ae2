package app.network;

import app.epg.RecommendedGenre2;
import app.model.ResultSummary;
import app.model2.EntityRef;
import app.model2.MediaItem;
import bundle.SequencedBundle;
import videosearch.EncodedLocator;
import videosearch.SearchQuery;

public interface Catalog {
    void searchFirstPage(SearchQuery query, int limit, CatalogPlaylistListener listener);

    void loadSearchPage(EncodedLocator locator, CatalogSearchListener listener);

    /**
     * loadPopularRecommendations answers through CatalogArtistListener, not CatalogSearchListener.
     */
    void loadPopularRecommendations(SearchQuery query, CatalogArtistListener listener);

    void searchContextualTagged(SearchQuery query, long requestId, CatalogIdListener listener);

    void searchEpisodes(SearchQuery query, CatalogGenreListener listener);

    /**
     * Takes an EntityRef, where the other loads take a SearchQuery or EncodedLocator.
     */
    void loadRecommendations(EntityRef query, CatalogPlaylistListener listener);

    void searchWithLocator(SearchQuery query, int limit, CatalogSearchListener listener);

    void storeRecentSearch(String query, CatalogQueryListener listener);

    void loadRecommendationsByDateInterval(String type, int limit, long start, long end, CatalogPlaylistListener listener);

    /**
     * Recent searches arrive as plain String arrays.
     */
    void loadRecentSearches(CatalogStringListener listener);

    /**
     * Recommended genres arrive as RecommendedGenre2 arrays through CatalogTrackListener.
     */
    void loadRecommendedGenres(CatalogTrackListener listener);

    void searchContextual(SearchQuery query, CatalogAlbumListener listener);


    interface CatalogAlbumListener {
        void onContextualResultsLoaded(MediaItem[] items);

        void onContextualResultsError(ResultSummary summary);
    }

    interface CatalogArtistListener {
        void onPopularRecommendationsLoaded(MediaItem[] items);

        void onPopularRecommendationsError(ResultSummary summary);
    }

    /**
     * loadSearchPage and searchWithLocator both answer through this listener.
     */
    interface CatalogSearchListener {
        void onSearchPageLoaded(EncodedLocator previous, EncodedLocator current, EncodedLocator next, MediaItem[] items);

        void onSearchPageError(ResultSummary summary);
    }

    interface CatalogGenreListener {
        void onEpisodesLoaded(SequencedBundle[] bundles);

        void onEpisodesError(ResultSummary summary);
    }

    /**
     * CatalogIdListener's error callback carries no ResultSummary; searchContextualTagged reports
     * only the request id on failure, and the id with its items on success.
     */
    interface CatalogIdListener {
        void onTaggedResultsError(long requestId);

        void onTaggedResultsLoaded(long requestId, MediaItem[] items);
    }

    interface CatalogStringListener {
        void onRecentSearchesLoaded(String[] searches);

        void onRecentSearchesError(ResultSummary summary);
    }

    /**
     * First-page search, recommendations and date-interval recommendations all answer through this
     * listener with a MediaItem array.
     */
    interface CatalogPlaylistListener {
        void onResultsLoaded(MediaItem[] items);

        void onResultsError(ResultSummary summary);
    }

    interface CatalogTrackListener {
        void onRecommendedGenresLoaded(RecommendedGenre2[] genres);

        void onRecommendedGenresError(ResultSummary summary);
    }

    /**
     * This listener declares only an error callback, so storeRecentSearch reports no results through
     * it.
     */
    interface CatalogQueryListener {
        void onStoreRecentSearchError(ResultSummary summary);
    }
}
