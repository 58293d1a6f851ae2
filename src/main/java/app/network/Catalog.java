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
        void onAlbumLoaded(MediaItem[] items);

        void onAlbumError(ResultSummary summary);
    }

    interface CatalogArtistListener {
        void onArtistLoaded(MediaItem[] items);

        void onArtistError(ResultSummary summary);
    }

    /**
     * Despite the callback names, loadSearchPage and searchWithLocator both answer through this
     * listener.
     */
    interface CatalogSearchListener {
        void onArtistDetailLoaded(EncodedLocator artistDetail, EncodedLocator location, EncodedLocator trackDetail, MediaItem[] items);

        void onArtistDetailError(ResultSummary summary);
    }

    interface CatalogGenreListener {
        void onGenreLoaded(SequencedBundle[] bundles);

        void onGenreError(ResultSummary summary);
    }

    /**
     * CatalogIdListener has no error callback; searchContextualTagged reports only the id and its
     * tracks.
     */
    interface CatalogIdListener {
        void onEntryLoaded(long id);

        void onEntryTracks(long id, MediaItem[] items);
    }

    interface CatalogStringListener {
        void onStringLoaded(String[] strings);

        void onStringError(ResultSummary summary);
    }

    /**
     * First-page search, recommendations and date-interval recommendations all answer through this
     * listener with a MediaItem array.
     */
    interface CatalogPlaylistListener {
        void onPlaylistLoaded(MediaItem[] items);

        void onPlaylistError(ResultSummary summary);
    }

    interface CatalogTrackListener {
        void onSearchLoaded(RecommendedGenre2[] genres);

        void onSearchError(ResultSummary summary);
    }

    /**
     * This listener declares only an error callback, so storeRecentSearch reports no results through
     * it.
     */
    interface CatalogQueryListener {
        void onQueryError(ResultSummary summary);
    }
}
