package app.network;

import app.model.ResultSummary;
import app.model2.Category2;
import vod.SeriesSummary;
import vod.SortOrderList;
import vod.VodAsset;

public interface Library {
    String getLibraryItemName(long id);
    /**
     * Page and perc are ints while the id is a long; the sort order is passed as a SortOrderList.
     */
    void loadLibraryRange(long id, int page, int perc, SortOrderList menu, LibraryRangeListener listener);
    void loadLibraryItem(long id, LibraryItemListener listener);
    void loadLibraryList(long id, LibraryListListener listener);
    void loadLibraryTracks(long id, LibraryTrackListener listener);
    void setLibraryFlag(long id, boolean flag, LibraryFlagListener listener);
    /**
     * Subscribing uses the same listener type as loadLibraryList.
     */
    void subscribeLibrary(LibraryListListener listener);
    void subscribeLibraryTracks(LibraryTrackListener listener);
    void subscribeLibraryAlbums(LibraryAlbumListener listener);

    interface LibraryRangeListener {
        /**
         * The library id comes back with each result so responses for different libraries can be
         * told apart.
         */
        void onRangeLoaded(long libId, int size, VodAsset[] items);
        void onRangeError(long libId, ResultSummary summary);
    }
    /**
     * Search results come through the same track listener as loadLibraryTracks and
     * subscribeLibraryTracks.
     */
    void searchLibrary(String query, LibraryTrackListener listener);

    /**
     * Set and clear both take a boolean flag and share LibraryFlagListener.
     */
    void clearLibraryFlag(long id, boolean flag, LibraryFlagListener listener);

    interface LibraryTrackListener {
        void onTracksLoaded(Category2[] tracks);


        void onTracksError(ResultSummary summary);
    }

    interface LibraryAlbumListener {
        void onAlbumsLoaded(SeriesSummary[] albums);

        void onAlbumsError(ResultSummary summary);
    }

    interface LibraryListListener {
        void onListLoaded(VodAsset[] items);

        void onListError(ResultSummary summary);
    }

    interface LibraryItemListener {
        void onItemLoaded(VodAsset item);
        void onItemError(ResultSummary summary);
    }

    interface LibraryFlagListener {
        void onFlagSet(boolean flag);

        /**
         * The flag is passed back with the error so set and clear failures can be told apart.
         */
        void onFlagError(boolean flag, ResultSummary summary);
    }
}
