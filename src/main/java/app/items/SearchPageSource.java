/*
 * Starts paging for a search by building a query from the search text, context and sort code and
 * asking the search service for the first page. The result goes to a page callback, and the
 * locators that come back become PageRequestSource instances that load the later pages.
 */
package app.items;

import app.assets.SearchService;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog.CatalogSearchListener;
import app.paging.PageCallback;
import app.paging.PageLoader;
import videosearch.EncodedLocator;
import videosearch.SearchQuery;

/**
 * Page loader that loads a page of search results from {@link app.assets.SearchService} and reports it to a
 * {@link app.paging.PageCallback}.
 */
public final class SearchPageSource implements PageLoader<MediaItem> {
  public SearchPageSource(String q, String type, String sortCode) {
    this.baseUrl = q;
    this.context = type;
    this.sort = sortCode;
  }

  @Override
  public final void loadPage(int requestSize, PageCallback<MediaItem> callback) {
    // Context and sort travel as string parameters of the query, and requestSize is passed along
    // with it.
    final SearchQuery query = new SearchQuery.Builder(baseUrl).addStringParameter("context", context).addStringParameter("sort", sort).build();
    final CatalogSearchListener listener = new SearchPageCallback(this, callback);
    final SearchService searchService = SearchService.getInstance();
    searchService.searchWithLocator(query, requestSize, listener);
  }

  private final String sort;
  private final String context;
  private final String baseUrl;

  private static final class SearchPageCallback implements CatalogSearchListener {
    public SearchPageCallback(SearchPageSource source, PageCallback<MediaItem> delegate) {
      this.sourceKey = source;
      this.delegate = delegate;
    }

    @Override
    public final void onSearchPageError(ResultSummary error) {
      delegate.onError(sourceKey, error.detail);
    }

    @Override
    public final void onSearchPageLoaded(EncodedLocator previous, EncodedLocator current, EncodedLocator next,
        MediaItem[] items) {
      final PageRequestSource previousSource = previous.isNull ? null : new PageRequestSource(previous);
      final PageRequestSource currentSource = new PageRequestSource(current);
      // Unlike PageRequestSource, a next source is offered whenever a next locator exists, however
      // many items came back.
      final PageRequestSource nextSource = next.isNull ? null : new PageRequestSource(next);
      // The result is keyed by a new PageRequestSource for the current locator, while errors are
      // keyed by this SearchPageSource itself.
      delegate.onResult(currentSource, items, previousSource, nextSource);
    }

    private final SearchPageSource sourceKey;
    private final PageCallback<MediaItem> delegate;
  }
}
