package app.network;

import app.epg.RecommendedGenre2;
import app.model.ResultSummary;
import app.model2.EntityRef;
import app.model2.MediaItem;
import bundle.SequencedBundle;
import videosearch.EncodedLocator;
import videosearch.SearchQuery;

public interface Catalog {
    void loadCatalogAlbums(SearchQuery query, int page, CatalogPlaylistListener listener);

    void loadCatalogArtist(EncodedLocator locator, CatalogSearchListener listener);

    /**
     * loadCatalogArtistDetail answers through CatalogArtistListener, not CatalogSearchListener.
     */
    void loadCatalogArtistDetail(SearchQuery query, CatalogArtistListener listener);

    void loadCatalogEntry(SearchQuery query, long entryId, CatalogIdListener listener);

    void loadCatalogGenre(SearchQuery query, CatalogGenreListener listener);

    /**
     * Takes an EntityRef, where the other loads take a SearchQuery or EncodedLocator.
     */
    void loadCatalogPlaylist(EntityRef query, CatalogPlaylistListener listener);

    void loadCatalogTracks(SearchQuery query, int page, CatalogSearchListener listener);

    void searchCatalog(String query, CatalogQueryListener listener);

    void searchCatalogRange(String query, int page, long genreId, long playlistId, CatalogPlaylistListener listener);

    /**
     * String subscriptions deliver plain String arrays.
     */
    void subscribeCatalog(CatalogStringListener listener);

    /**
     * Search subscriptions deliver RecommendedGenre2 arrays through CatalogTrackListener.
     */
    void subscribeCatalogSearch(CatalogTrackListener listener);

    void loadCatalogAlbum(SearchQuery query, CatalogAlbumListener listener);


    interface CatalogAlbumListener {
        void onAlbumLoaded(MediaItem[] items);

        void onAlbumError(ResultSummary summary);
    }

    interface CatalogArtistListener {
        void onArtistLoaded(MediaItem[] items);

        void onArtistError(ResultSummary summary);
    }

    /**
     * Despite the callback names, loadCatalogArtist and loadCatalogTracks both answer through this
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
     * CatalogIdListener has no error callback; loadCatalogEntry reports only the id and its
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
     * Albums, playlist and range search all answer through this listener with a MediaItem array.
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
     * This listener declares only an error callback, so searchCatalog reports no results through
     * it.
     */
    interface CatalogQueryListener {
        void onQueryError(ResultSummary summary);
    }
}
