/*
 * Loads one page of media items from the search service by an encoded locator and reports the
 * outcome to a page callback, keyed by this source. Each loaded page yields new sources for its
 * neighbouring pages, so paging moves from locator to locator.
 */
package app.items;

import app.assets.SearchService;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog.CatalogSearchListener;
import app.paging.PageCallback;
import app.paging.PageLoader;
import videosearch.EncodedLocator;

/**
 * Page loader that loads a page from {@link app.assets.SearchService} and reports it to a
 * {@link app.paging.PageCallback}.
 */
public final class PageRequestSource implements PageLoader<MediaItem> {

  public PageRequestSource(EncodedLocator request) {
    this.request = request;
  }

  @Override
  public final void loadPage(int requestSize, PageCallback<MediaItem> callback) {
    final CatalogSearchCallback listener = new CatalogSearchCallback(this, requestSize, callback);
    final SearchService service = SearchService.getInstance();
    service.loadSearchPage(request, listener);
  }

  private static final class CatalogSearchCallback implements CatalogSearchListener {
    public CatalogSearchCallback(PageRequestSource source, int requestSize, PageCallback<MediaItem> delegate) {
      this.sourceKey = source;
      this.requestSize = requestSize;
      this.delegate = delegate;
    }

    @Override
    public final void onSearchPageError(ResultSummary error) {
      delegate.onError(sourceKey, error.detail);
    }

    @Override
    public final void onSearchPageLoaded(EncodedLocator previous, EncodedLocator current, EncodedLocator next, MediaItem[] items) {
      // A null previous locator marks the first page, so no previous source is reported.
      final PageRequestSource previousSource = previous.isNull ? null : new PageRequestSource(previous);
      // A next page is offered only when a next locator exists and this page came back full; with
      // requestSize 50, a page of 37 items ends paging even if a next locator was sent.
      final PageRequestSource nextSource =
        next.isNull == false && items.length >= requestSize ? new PageRequestSource(next) : null;
      delegate.onResult(sourceKey, items, previousSource, nextSource);
    }

    private final PageRequestSource sourceKey;
    private final PageCallback<MediaItem> delegate;
    private final int requestSize;
  }

  private final EncodedLocator request;
}
