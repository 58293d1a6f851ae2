/*
 * Connects the Catalog interface to asynchronous native video-search and EPG calls. Each public
 * method turns the caller's query into native arguments (SearchParameters, a decoded Locator, an
 * EntityIdentifier, BigInteger offsets and limits), starts one native request and hands it a new
 * private callback bound to the caller's listener. Each callback adds itself to the shared
 * callbacks list when it is constructed and removes itself after its listener has been called.
 * Each result handler converts or logs the native result on the thread that delivers it, then
 * posts the listener call to the main thread. The converters read the context field at that
 * moment, so it is whatever onAttach or onDetach last set.
 */
package app.assets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.analytics.ServiceOperation;
import app.epg.RecommendedGenre2;
import app.model.ResultSummary;
import app.model2.EntityRef;
import app.model2.MediaItem;
import app.network.Catalog;
import app.strings.base.ResultSetConverter;
import app.strings.base.VectorUtils;
import bundle.SequencedBundle;
import videosearch.EncodedLocator;
import videosearch.SearchQuery;

import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.epg.EPGCallbackInterface;
import com.alvavia.mint.console.framework.epg.MintEPG;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;
import com.alvavia.mint.console.framework.videosearch.EntityResultSet;
import com.alvavia.mint.console.framework.videosearch.Locator;
import com.alvavia.mint.console.framework.videosearch.MintVideoSearch;
import com.alvavia.mint.console.framework.videosearch.SNRCallbackInterface;
import com.alvavia.mint.console.framework.videosearch.SearchParameters;
import com.alvavia.mint.console.framework.videosearch.SearchResultPage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchService extends ServiceModule implements Catalog {
    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static SearchService instance = new SearchService();
    /**
     * Holds a reference to every pending callback from construction until its unregister runs.
     * Adds happen on the thread that calls a Catalog method and removes happen on the main thread,
     * so the list is wrapped to synchronize each call.
     */
    private final List<Object> callbacks = Collections.synchronizedList(new ArrayList<Object>());
    /**
     * Set by onAttach and cleared by onDetach; read by the result converters when a native result
     * arrives, not when the request starts.
     */
    private Context context;

    public static SearchService getInstance() {
        return instance;
    }

    @Override
    protected final void onAttach(final Context context) {
        this.context = context;
    }

    @Override
    public final void loadRecentSearches(final Catalog.CatalogStringListener callback) {
        // Returns at once; the listener later gets onRecentSearchesLoaded or onRecentSearchesError
        // on the main thread.
        MintVideoSearch.beginGetRecentSearches(new RecentSearchesCallback(callback));
    }

    @Override
    public final void loadRecommendedGenres(final Catalog.CatalogTrackListener callback) {
        // Genres come from MintEPG, not MintVideoSearch, so the callback type here is built on
        // EpgCallbackBase.
        MintEPG.beginGetRecommendedGenres(new GenresCallback(callback));
    }

    @Override
    public final void searchWithLocator(final SearchQuery query, final int limit, final Catalog.CatalogSearchListener callback) {
        // A fresh native parameter object is built for each request, and applyTo copies the
        // caller's query into it.
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);
        final SearchWithLocatorCallback cb = new SearchWithLocatorCallback(callback);
        // The int is widened without any range check, so 0 or a negative limit reaches the native
        // call unchanged.
        final BigInteger searchLimit = BigInteger.valueOf(limit);
        MintVideoSearch.beginSearchWithLocator(nativeQuery, searchLimit, cb);
    }

    @Override
    public final void loadSearchPage(final EncodedLocator locator, final Catalog.CatalogSearchListener callback) {
        final Locator nativeLocator = new Locator();
        // A null bytes array throws NullPointerException at bytes.length, before any native call
        // is made.
        final byte[] bytes = locator.bytes;
        @SuppressWarnings("UnnecessaryLocalVariable")
        final int length = bytes.length;
        final ByteVector byteVector = new ByteVector();
        // Copies the serialized locator one byte at a time; for example, a 3-byte locator makes
        // three add calls.
        for (int i = 0; i < length; i++) {
            byteVector.add(bytes[i]);
        }
        // readFrom fills nativeLocator from the copied bytes; this must happen before the page
        // request is started with it.
        MintVideoSearch.readFrom(nativeLocator, byteVector);
        // Uses the same listener method as searchWithLocator, so a caller paging with the locators
        // from a previous page gets results in the same form.
        final PageWithLocatorCallback cb = new PageWithLocatorCallback(callback);
        MintVideoSearch.beginGetSearchPageWithLocator(nativeLocator, cb);
    }

    @Override
    public final void loadPopularRecommendations(final SearchQuery query, final Catalog.CatalogArtistListener callback) {
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);
        // The listener gets a flat MediaItem array, built by ResultSetConverter.getItems.
        final PopularCallback cb = new PopularCallback(callback);
        MintVideoSearch.beginGetRecommendationsPopular(nativeQuery, cb);
    }

    @Override
    public final void searchContextual(final SearchQuery query, final Catalog.CatalogAlbumListener callback) {
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);

        final ContextualCallback cb = new ContextualCallback(callback);
        MintVideoSearch.beginSearchContextual(nativeQuery, cb);
    }

    @Override
    public final void searchContextualTagged(final SearchQuery query, final long requestId, final Catalog.CatalogIdListener callback) {
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);
        // The requestId travels with the callback and is passed back to the listener, so the caller can
        // tell which request a response belongs to.
        final ContextualTimedCallback cb = new ContextualTimedCallback(requestId, callback);
        // Starts the same native call as searchContextual; only the callback type differs, and so
        // the listener methods that are called.
        MintVideoSearch.beginSearchContextual(nativeQuery, cb);
    }

    @Override
    public final void searchEpisodes(final SearchQuery query, final Catalog.CatalogGenreListener callback) {
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);
        // Results are grouped by ResultSetConverter.groupItems into SequencedBundle entries
        // instead of a flat item list.
        final EpisodesCallback cb = new EpisodesCallback(callback);
        MintVideoSearch.beginSearchEpisodes(nativeQuery, cb);
    }

    @Override
    public final void searchFirstPage(final SearchQuery query, final int limit, final Catalog.CatalogPlaylistListener callback) {
        final SearchParameters nativeQuery = new SearchParameters();
        query.applyTo(nativeQuery);
        final SearchCallback cb = new SearchCallback(limit, callback);
        // An offset of 0 makes this the first page; with limit 10 it asks for up to 10 items from
        // the start.
        final BigInteger searchOffset = BigInteger.valueOf(0);
        final BigInteger searchLimit = BigInteger.valueOf(limit);
        MintVideoSearch.beginSearch(nativeQuery, searchOffset, searchLimit, cb);
    }

    @Override
    public final void loadRecommendations(final EntityRef ref, final Catalog.CatalogPlaylistListener callback) {
        // The count is fixed here, whatever the caller wants; the native request asks for at most
        // 4 items.
        final int limit = 4;
        final String type = ref.type.value;
        // Only the numeric id is widened to BigInteger, for example id 42 becomes 42; the type
        // travels as a plain string.
        final BigInteger id = BigInteger.valueOf(ref.id);
        final EntityIdentifier nativeQuery = new EntityIdentifier(type, id);
        final RecommendationsCallback cb = new RecommendationsCallback(limit, callback);
        final BigInteger searchOffset = BigInteger.valueOf(0);
        final BigInteger searchLimit = BigInteger.valueOf(limit);
        // The native signature takes the callback first and the identifier last, unlike
        // beginSearch.
        MintVideoSearch.beginGetRecommendations(cb, searchOffset, searchLimit, nativeQuery);
    }

    @Override
    public final void storeRecentSearch(final String query, final Catalog.CatalogQueryListener callback) {
        // On success the listener gets no call; only a failure reaches it, through
        // onStoreRecentSearchError.
        MintVideoSearch.beginStoreRecentSearch(query, new StoreSearchCallback(callback));
    }

    @Override
    public final void loadRecommendationsByDateInterval(final String type, final int limit, final long start, final long end, final Catalog.CatalogPlaylistListener callback) {
        // Milliseconds become whole seconds by integer division, which truncates; for example,
        // 90500 becomes 90 and 999 becomes 0.
        final BigInteger from = BigInteger.valueOf(start / 1000L);
        final BigInteger to = BigInteger.valueOf(end / 1000L);
        final BigInteger offset = BigInteger.ZERO;
        final BigInteger items = BigInteger.valueOf(limit);
        // Default-constructed here, unlike loadRecommendations, which builds the identifier from
        // an EntityRef.
        final EntityIdentifier id = new EntityIdentifier();

        // The date-interval handlers of RecommendationsCallback pass straight to its plain
        // recommendation handlers, so this listener gets the same onResultsLoaded and
        // onResultsError calls.
        final RecommendationsCallback cb = new RecommendationsCallback(limit, callback);

        MintVideoSearch.beginGetRecommendationsByDateInterval(from, to, cb, offset, items, id, type);
    }

    @Override
    protected final void onDetach() {
        // Callbacks that are still pending stay registered, and any result that arrives later is
        // converted with a null context.
        this.context = null;
    }

    /**
     * Tags both outcomes with the request id. On failure the listener gets only the id, via
     * onTaggedResultsError; the result is only logged.
     */
    private final class ContextualTimedCallback extends SearchCallbackBase {

        private final long requestId;
        private final Catalog.CatalogIdListener callback;

        private ContextualTimedCallback(final long requestId, final Catalog.CatalogIdListener callback) {
            super();
            this.requestId = requestId;
            this.callback = callback;
        }

        @Override
        public final void onSearchContextualFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_CONTEXTUAL_RECOMMENDATIONS);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTaggedResultsError(requestId);
                    unregister();
                }
            });
        }

        @Override
        public final void onSearchContextualSucceeded(final EntityResultSet results) {
            // Conversion runs on the delivering thread before the post, so the runnable captures
            // only the finished array.
            final MediaItem[] items = ResultSetConverter.getItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is called before unregister, so the callback stays in the list
                    // until the listener has returned.
                    callback.onTaggedResultsLoaded(requestId, items);
                    unregister();
                }
            });
        }
    }

    /**
     * Built on EpgCallbackBase because MintEPG results come through the EPG callback interface,
     * not the search one.
     */
    private final class GenresCallback extends EpgCallbackBase {

        private final Catalog.CatalogTrackListener callback;

        private GenresCallback(final Catalog.CatalogTrackListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onGetRecommendedGenresFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_RECOMMENDED_GENRES);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecommendedGenresError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRecommendedGenresSucceeded() {
            // The success handler gets no argument, so the genres are read with
            // getRecommendedGenres() and converted before the post.
            final RecommendedGenre2[] genres = RecommendedGenre2.fromVector(getRecommendedGenres());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecommendedGenresLoaded(genres);
                    unregister();
                }
            });
        }
    }

    private final class EpisodesCallback extends SearchCallbackBase {

        private final Catalog.CatalogGenreListener callback;

        private EpisodesCallback(final Catalog.CatalogGenreListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onSearchEpisodesFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_EPISODES);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onEpisodesError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onSearchEpisodesSucceeded(final EntityResultSet results) {
            // groupItems groups the result set into SequencedBundle entries; the listener gets
            // that array instead of MediaItem values.
            final SequencedBundle[] bundle = ResultSetConverter.groupItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onEpisodesLoaded(bundle);
                    unregister();
                }
            });
        }
    }

    /**
     * Handles the first result of searchWithLocator. On success the listener gets the items and
     * three locators, and on failure a logged ResultSummary.
     */
    private final class SearchWithLocatorCallback extends SearchCallbackBase {

        private final Catalog.CatalogSearchListener callback;

        private SearchWithLocatorCallback(final Catalog.CatalogSearchListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onSearchWithLocatorFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSearchPageError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onSearchWithLocatorSucceeded(final SearchResultPage page) {
            final MediaItem[] items = ResultSetConverter.getItems(page, context);
            // The previous, self and next locators are wrapped for the caller, which can pass them
            // back into loadSearchPage to move between pages.
            final EncodedLocator prev = new EncodedLocator(page.getPrevious());
            // The page's own locator is also wrapped, so the caller can reload the same page
            // through loadSearchPage.
            final EncodedLocator es = new EncodedLocator(page.getSelf());
            final EncodedLocator next = new EncodedLocator(page.getNext());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSearchPageLoaded(prev, es, next, items);
                    unregister();
                }
            });
        }
    }

    /**
     * Handles pages requested through loadSearchPage. It answers different native events from
     * SearchWithLocatorCallback, but it calls the same listener methods with the same kind of
     * arguments.
     */
    private final class PageWithLocatorCallback extends SearchCallbackBase {

        private final Catalog.CatalogSearchListener callback;

        private PageWithLocatorCallback(final Catalog.CatalogSearchListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onGetSearchPageWithLocatorFailed(final Result result) {
            // Logged under the same SEARCH_GET operation as the first locator search.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSearchPageError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetSearchPageWithLocatorSucceeded(final SearchResultPage page) {
            final MediaItem[] items = ResultSetConverter.getItems(page, context);
            final EncodedLocator prev = new EncodedLocator(page.getPrevious());
            final EncodedLocator es = new EncodedLocator(page.getSelf());
            final EncodedLocator next = new EncodedLocator(page.getNext());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSearchPageLoaded(prev, es, next, items);
                    unregister();
                }
            });
        }
    }

    /**
     * Handles popular recommendations, which reach the listener as a flat MediaItem array.
     */
    private final class PopularCallback extends SearchCallbackBase {

        private final Catalog.CatalogArtistListener callback;

        private PopularCallback(final Catalog.CatalogArtistListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onGetRecommendationsPopularFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_POPULAR_RECOMMENDATIONS);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPopularRecommendationsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRecommendationsPopularSucceeded(final EntityResultSet results) {
            final MediaItem[] items = ResultSetConverter.getItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPopularRecommendationsLoaded(items);
                    unregister();
                }
            });
        }
    }

    /**
     * Reports only failures to its listener; a successful store only removes the callback from the
     * list.
     */
    private final class StoreSearchCallback extends SearchCallbackBase {

        private final Catalog.CatalogQueryListener callback;

        private StoreSearchCallback(final Catalog.CatalogQueryListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onStoreRecentSearchFailed(final Result result) {
            // Failures are logged under the operation used for loading recent searches as well.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_RECENT_SEARCHES);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStoreRecentSearchError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onStoreRecentSearchSucceeded() {
            // Even with no listener call, the removal is posted, so every removal from the list
            // runs on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unregister();
                }
            });
        }
    }

    /**
     * Handles the same native events as ContextualTimedCallback, but each request gets its own
     * instance, so a given result reaches only the callback made for that request.
     */
    private final class ContextualCallback extends SearchCallbackBase {

        private final Catalog.CatalogAlbumListener callback;

        private ContextualCallback(final Catalog.CatalogAlbumListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onSearchContextualFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_CONTEXTUAL_RECOMMENDATIONS);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onContextualResultsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onSearchContextualSucceeded(final EntityResultSet results) {
            final MediaItem[] items = ResultSetConverter.getItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onContextualResultsLoaded(items);
                    unregister();
                }
            });
        }
    }

    private final class RecentSearchesCallback extends SearchCallbackBase {

        private final Catalog.CatalogStringListener callback;

        private RecentSearchesCallback(final Catalog.CatalogStringListener callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onGetRecentSearchesFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_RECENT_SEARCHES);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecentSearchesError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRecentSearchesSucceeded(final StringVector result) {
            // VectorUtils turns the native StringVector into a String array before the post, so
            // only Java strings cross to the main thread.
            final String[] lines = VectorUtils.toStringArray(result);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecentSearchesLoaded(lines);
                    unregister();
                }
            });
        }
    }

    /**
     * Used by both loadRecommendations and loadRecommendationsByDateInterval; the date-interval
     * handlers forward to the plain ones below.
     */
    private final class RecommendationsCallback extends SearchCallbackBase {

        private final int count = 0;
        private final int limit;
        private final Catalog.CatalogPlaylistListener callback;

        private RecommendationsCallback(final int limit, final Catalog.CatalogPlaylistListener callback) {
            super();
            this.limit = limit;
            this.callback = callback;
        }

        @Override
        public final void onGetRecommendationsFailed(final Result result) {
            // Date-interval failures reach this line too, so they are logged under
            // SEARCH_GET_RECOMMENDATIONS as well.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET_RECOMMENDATIONS);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResultsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetRecommendationsSucceeded(final EntityResultSet results) {
            final MediaItem[] items = ResultSetConverter.getItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResultsLoaded(items);
                    unregister();
                }
            });
        }

        /**
         * Results of a date-interval query go through the same handlers, so the listener gets the
         * same onResultsLoaded and onResultsError calls.
         */
        @Override
        public final void onGetRecommendationsByDateIntervalFailed(final Result result) {
            // Forwarding to onGetRecommendationsFailed means the posted runnable and unregister
            // run exactly as they do for a plain recommendation request.
            onGetRecommendationsFailed(result);
        }

        @Override
        public final void onGetRecommendationsByDateIntervalSucceeded(final EntityResultSet results) {
            onGetRecommendationsSucceeded(results);
        }
    }

    /**
     * Handles searchFirstPage. It calls the same onResultsLoaded and onResultsError methods as
     * RecommendationsCallback, so a CatalogPlaylistListener gets the same two calls from either
     * source.
     */
    private final class SearchCallback extends SearchCallbackBase {

        private final int count = 0;
        private final int limit;
        private final Catalog.CatalogPlaylistListener callback;

        private SearchCallback(final int limit, final Catalog.CatalogPlaylistListener callback) {
            super();
            this.limit = limit;
            this.callback = callback;
        }

        @Override
        public final void onSearchFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.SEARCH_GET);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResultsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onSearchSucceeded(final EntityResultSet results) {
            final MediaItem[] items = ResultSetConverter.getItems(results, context);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResultsLoaded(items);
                    unregister();
                }
            });
        }
    }

    /**
     * Search callbacks extend this class. It is an inner class, not a static one, so its
     * subclasses can reach the outer callbacks list and context.
     */
    private class SearchCallbackBase extends SNRCallbackInterface {

        /**
         * Each callback makes its own Handler on the main looper, so posted runnables run on the
         * main thread, whatever thread built the callback or delivers the result.
         */
        protected final Handler mainHandler = new Handler(Looper.getMainLooper());

        protected SearchCallbackBase() {
            // Registration happens in the constructor, before the instance is passed to a native
            // begin call, so the list holds it before any result can arrive.
            callbacks.add(this);
        }

        protected final void unregister() {
            // Removes by equality, which is identity unless equals is overridden. Each instance is
            // added once, so a second call finds nothing and changes nothing.
            callbacks.remove(this);
        }
    }

    /**
     * Repeats the SearchCallbackBase pattern for EPG callbacks, because EPGCallbackInterface and
     * SNRCallbackInterface are separate superclasses and a Java class extends only one.
     */
    private class EpgCallbackBase extends EPGCallbackInterface {

        protected final Handler mainHandler = new Handler(Looper.getMainLooper());

        protected EpgCallbackBase() {
            callbacks.add(this);
        }

        protected final void unregister() {
            callbacks.remove(this);
        }
    }
}
