/*
 * Adapts the asynchronous MintAssets asset API to the app's Library listener interfaces through
 * one shared instance. Each load or set method creates a per-request callback or AsyncTask.
 * Callbacks extend BaseCallback and register in pendingCallbacks when constructed. They convert
 * library results to app models on the thread that delivers the reply, then post the listener call
 * to the main thread, where they deregister. Tasks make the blocking category or asset-list call
 * in doInBackground and report in onPostExecute. Category results go through buildCategoryTree,
 * which turns a CategoryBundle's id lists into nested Category2 arrays; the Context set by
 * onAttach and cleared by onDetach is shared with the code that builds VodAsset objects.
 */
package app.assets;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.analytics.AnalyticsTracker;
import app.analytics.ServiceOperation;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.model2.Category2;
import app.network.Library;
import vod.SeriesSummary;
import vod.SortOrderList;
import vod.VodAsset;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.assets.AssetList;
import com.alvavia.mint.console.framework.assets.AssetsCallbackInterface;
import com.alvavia.mint.console.framework.assets.Category;
import com.alvavia.mint.console.framework.assets.CategoryBundle;
import com.alvavia.mint.console.framework.assets.MintAssets;
import com.alvavia.mint.console.framework.assets.SortOrder;
import com.alvavia.mint.console.framework.assets.VODSeries;
import com.alvavia.mint.console.framework.assets.VODSeriesList;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Central repository for video assets.</p>
 * 
 */
public final class AssetRepository extends ServiceModule implements Library {

  /**
   * Created eagerly when the class loads, so getInstance needs no locking and every caller shares
   * the same context and pendingCallbacks list.
   */
  private static final AssetRepository INSTANCE = new AssetRepository();

  public static AssetRepository getInstance() {
    return INSTANCE;
  }

  /**
   * Holds each BaseCallback from its constructor until removeCallback runs, so every callback
   * stays referenced while its request is in flight. Additions happen on the calling thread, while
   * removals happen on the main thread or, when context is null, on the thread that delivers the
   * library reply; the list is synchronized for that reason.
   */
  private final List<Object> pendingCallbacks = Collections
      .synchronizedList(new ArrayList<Object>());
  /**
   * Volatile because onAttach and onDetach write it while callbacks and AsyncTask workers read it
   * on other threads.
   */
  private volatile Context context;

  @Override
  protected final void onAttach(Context context) {
    this.context = context;
  }

  @Override
  protected final void onDetach() {
    // The favourite and detail callbacks that finish after this drop their result; other
    // callbacks and tasks still build VodAsset with a null context.
    context = null;
  }

  /**
   * Synchronously fetches the category tree under the given root id, optionally moves down to the
   * children of a category named path, and fills categories with the resulting subtree. The list
   * is cleared first, so on a failed fetch it stays empty and the failing ResultSummary is
   * returned. When the walk ends with no ids, the list also stays empty, but the successful fetch
   * result is still returned. CategoryNameTask runs this off the main thread and passes
   * Integer.MAX_VALUE as id.
   */
  protected final ResultSummary loadCategoriesByName(long id, String path,
      List<Category2> categories, boolean includeEmpty) {
    categories.clear();

    CategoryBundle bundle = new CategoryBundle();
    // wrapAndHandleAuth turns the library Result into a ResultSummary; only its success flag
    // decides whether to continue.
    ResultSummary result =
        ResultReporter.wrapAndHandleAuth(MintAssets.getCategoriesAtRoot(bundle, id));
    if (!result.isSuccess()) {
      return result;
    }

    // Top-level ids of the fetched tree; the walk below replaces them with the ids of a lower
    // level.
    LongVector ids = bundle.getBaseCategoryIdList();

    // Traverse down the category tree to find the starting point
    if (path != null) {
      // Labeled so the second inner loop can jump straight to the next level. Each pass first
      // looks in ids for a category named path; on a match the walk stops with ids set to that
      // category's children. Otherwise it descends into the first category the bundle can resolve.
      // It ends with null ids when none resolves or a level has no children. Example: root ids [A,
      // B], A's children [C, D], D named "Shows": pass one finds no match and moves to [C, D];
      // pass two matches D and keeps D's children, and B's subtree is never searched.
      descend:
      while (ids != null) {
        final int size = (int) ids.size();

        // Determine if the current path element exists at this
        // level
        Category target = null;
        for (int i = 0; i < size; i++) {
          target = new Category();
          if (bundle.getCategory(ids.get(i), target)) {
            if (path.equals(target.getName())) {
              break;
            }
          } else {
            AppLog
                .error("onGetCategoriesByAttributeSucceeded:  failed to retrieve Category ID "
                    + ids.get(i) + " from bundle");
          }
          // Reset after each non-matching candidate, so target is non-null after the loop only
          // when the break above fired.
          target = null;
        }

        // If the current element is found at this level, then start
        // from its children
        if (target != null) {
          // The matched category itself is not returned, only its children.
          ids = target.getChildren();
          break;
        }

        // Traverse one more level
        for (int i = 0; i < size; i++) {
          // Only the first category that resolves is followed; its later siblings at this level
          // are not searched.
          Category firstChild = new Category();
          if (bundle.getCategory(ids.get(i), firstChild)) {
            ids = firstChild.getChildren();
            continue descend;
          } else {
            AppLog
                .error("onGetCategoriesByAttributeSucceeded:  failed to retrieve Category ID "
                    + ids.get(i) + " from bundle");
          }
        }

        // No category at this level could be retrieved
        ids = null;
      }
    }

    // includeEmpty is passed on as buildCategoryTree's skipEmpty, so true drops categories with
    // zero assets; a null return leaves categories empty.
    final List<Category2> items = buildCategoryTree(bundle, ids, includeEmpty);
    if (items != null) {
      categories.addAll(items);
    }
    return result;
  }

  /**
   * Converts each id the bundle can resolve into a Category2, in the order of ids, and recurses on
   * that category's own child ids with the same skipEmpty rule to fill its children array. Returns
   * null for a null bundle or id list. Ids the bundle cannot resolve are logged and left out, and
   * a dropped category takes its whole subtree with it.
   */
  protected final List<Category2> buildCategoryTree(CategoryBundle bundle,
      LongVector ids, boolean skipEmpty) {
    if (bundle == null || ids == null) {
      return null;
    }

    final int size = (int) ids.size();

    final List<Category2> items = new ArrayList<Category2>(size);
    for (int i = 0; i < size; i++) {
      Category category = new Category();
      if (bundle.getCategory(ids.get(i), category)) {

        // Add the category if it is not empty, or if we are not skipping
        // empty categories.
        if (!(skipEmpty && (category.getAssetCount().compareTo(BigInteger.ZERO) == 0))) {
          Category2 item = new Category2(category);
          List<Category2> children =
              buildCategoryTree(bundle, category.getChildren(), skipEmpty);
          // The array is sized from the child list, so toArray fills it exactly.
          item.children = children.toArray(new Category2[children.size()]);
          items.add(item);
        }
      } else {
        AppLog
            .error("onGetCategoriesByAttributeSucceeded:  failed to retrieve Category ID "
                + ids.get(i) + " from bundle");
      }
    }
    return items;
  }

  // //
  // // Library
  // //

  @Override
  public final String getAdvisoryUrl(long id) {
    BigInteger targetId = BigInteger.valueOf(id);
    // The call returns only a Result, so the URL comes back through this one-element array.
    String[] target = new String[1];
    Result result = MintAssets.getAdvisoryUrl(targetId, target);
    if (result.getResultCode() != ResultCode.Success) {
      // Every non-success code maps to null, so callers see no detail about the failure.
      return null;
    }
    return target[0];
  }

  @Override
  public final void loadAsset(long id, LibraryItemListener listener) {
    // Each request gets its own callback; the listener hears back on the main thread through
    // onAssetLoaded or onAssetError, or not at all if context was cleared before the asset
    // arrived.
    AssetDetailCallback callback = new AssetDetailCallback(listener);
    MintAssets.beginGetAssetByAssetId(BigInteger.valueOf(id), callback);
  }

  @Override
  public final void loadRecentlyWatched(LibraryListListener listener) {
    // The reply arrives through the lineup-asset methods of RecentlyWatchedCallback.
    RecentlyWatchedCallback callback = new RecentlyWatchedCallback(listener);
    MintAssets.beginGetRecentlyWatchedAssets(callback);
  }

  @Override
  public final void loadRootCategories(LibraryTrackListener listener) {
    // false keeps empty categories. loadCategories passes true and omits them.
    CategoriesCallback callback = new CategoriesCallback(listener, false);
    MintAssets.beginGetCategoriesAtRoot(callback, Integer.MAX_VALUE);
  }

  @Override
  public final void loadFavoriteSeries(LibraryAlbumListener listener) {
    // At most 20 series reach the listener; the cap is fixed inside FavoriteSeriesCallback.
    FavoriteSeriesCallback callback = new FavoriteSeriesCallback(listener);
    MintAssets.beginGetFavoriteVODSeries(callback);
  }

  @Override
  public final void loadFavoriteAssets(long quantity, LibraryListListener listener) {
    // quantity caps how many favourites are converted and handed to the listener.
    FavoriteAssetsCallback callback = new FavoriteAssetsCallback(quantity, listener);
    MintAssets.beginGetFavoriteAssets(callback);
  }

  @Override
  public final void loadCategories(long id, LibraryTrackListener listener) {
    // true drops categories with no assets, unlike loadRootCategories.
    CategoriesCallback callback = new CategoriesCallback(listener, true);
    MintAssets.beginGetCategories(callback, id, Integer.MAX_VALUE);
  }

  @Override
  public final void loadCategoryAssets(long id, int offset, int quantity,
      SortOrderList sortBy, LibraryRangeListener listener) {
    // The list request runs on an AsyncTask worker, and the result reaches the listener from
    // onPostExecute on the main thread.
    new AssetListTask(id, offset, quantity, sortBy, listener).execute();
  }

  @Override
  public final void setAssetFavorite(long assetId, boolean favorite,
      final LibraryFlagListener listener) {
    // One callback class serves both asset and series favourites; the listener gets back the
    // requested flag, not a value read from the library.
    FavoriteSetCallback callback =
        new FavoriteSetCallback(assetId, favorite, listener);
    BigInteger target = BigInteger.valueOf(assetId);
    MintAssets.beginSetAssetFavorite(target, favorite, callback);
  }

  @Override
  public final void setSeriesFavorite(long seriesId, final boolean flag,
      final LibraryFlagListener listener) {
    FavoriteSetCallback callback =
        new FavoriteSetCallback(seriesId, flag, listener);
    BigInteger target = BigInteger.valueOf(seriesId);
    // This request is answered through the onSetVODSeriesFavorite methods of the callback, not the
    // asset-favourite ones.
    MintAssets.beginSetVODSeriesFavorite(target, flag, callback);
  }

  @Override
  public final void loadCategoriesUnderName(String query, final LibraryTrackListener listener) {
    // The category walk and filtering run through loadCategoriesByName on an AsyncTask worker.
    new CategoryNameTask(query, listener).execute();
  }

  // //
  // // Base Class for Asset Callbacks
  // //

  private abstract class BaseCallback extends AssetsCallbackInterface {

    /**
     * Bound to the main looper, so every Runnable the subclasses post runs on the UI thread,
     * whichever thread the library uses for its replies.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseCallback() {
      // Each load method constructs its callback before issuing the begin call, so the callback is
      // listed before its reply can arrive.
      AssetRepository.this.pendingCallbacks.add(this);
    }

    protected final void removeCallback() {
      // Subclasses call this as the last step of their posted Runnable, or directly when they drop
      // a result because context is null; a callback whose reply never comes stays in the list.
      AssetRepository.this.pendingCallbacks.remove(this);
    }
  }

  // //
  // // Async Task for Asset Lists
  // //

  private final class AssetListTask extends AsyncTask<Void, Integer, Object> {

    private final long categoryId;
    private final int limit;
    private final int offset;
    private final SortOrderList sortOption;
    private final LibraryRangeListener callback;

    /**
     * Filled on the worker thread in doInBackground and read in onPostExecute; AsyncTask orders
     * these two steps, so no locking is used.
     */
    private List<VodAsset> assets = new ArrayList<VodAsset>();

    /**
     * The second argument is stored in limit and the third in offset. loadCategoryAssets passes its
     * offset and then its quantity, so limit holds the caller's offset and offset holds the
     * caller's quantity.
     */
    public AssetListTask(long category, int range, int size, SortOrderList sort,
        LibraryRangeListener listener) {
      categoryId = category;
      limit = range;
      offset = size;
      sortOption = sort;
      callback = listener;
    }

    @Override
    protected final Object doInBackground(Void... args) {
      assets.clear();
      assets.clear();

      AssetList target = new AssetList();

      // Without sortOption the request carries an empty SortOrder; otherwise each field and
      // direction pair is pushed in the order of sortFields.
      SortOrder sort;
      if (sortOption == null) {
        sort = new SortOrder();
      } else {
        sort = new SortOrder();
        for (Pair<SortOrderList.Field2, SortOrderList.Direction> pair : sortOption.sortFields) {
          sort.push(pair.first.getField(), pair.second.getModifier());
        }
      }

      // The request takes the page size, the category id and the start index: offset holds the
      // caller's quantity and limit the caller's start index.
      ResultSummary result =
          ResultReporter.wrapResult(MintAssets.getAssetsByCategoryId(offset, BigInteger.valueOf(categoryId),
              BigInteger.valueOf(limit), target, sort));
      // Assets are converted only on success, reading the context field directly on the worker
      // thread.
      if (result.isSuccess()) {
        final int size = (int) target.size();
        for (int i = 0; i < size; i++) {
          Asset item = target.get(i);
          assets.add(new VodAsset(item, context));
        }
      }
      // On failure the wrapped summary is returned with its detail; on success a fresh Success
      // summary replaces it.
      if (!result.isSuccess()) {
        return (result);
      }
      return new ResultSummary(ResultCode.Success);
    }

    @Override
    protected final void onPostExecute(Object result) {
      // doInBackground returns a ResultSummary on every path, so the cast holds.
      ResultSummary summary = (ResultSummary) result;
      if (summary.isSuccess()) {
        VodAsset[] items = new VodAsset[assets.size()];
        // limit is echoed back here as the second argument, which is the value loadCategoryAssets
        // received as offset.
        callback.onCategoryAssetsLoaded(categoryId, limit, assets.toArray(items));
      } else {
        // The failure is reported to analytics with the summary's detail message before the
        // listener is told.
        AnalyticsTracker.getInstance().sendError(summary.detail.message, "",
            ServiceOperation.ASSET_GET_ASSET_LIST);
        callback.onCategoryAssetsError(categoryId, summary);
      }
    }
  }

  private final class CategoryNameTask extends
      AsyncTask<Void, Integer, Object> {

    private final String query;
    private final boolean includeEmpty;
    private final long maxDepth;
    private final LibraryTrackListener callback;

    private Category2[] categories;

    public CategoryNameTask(String term, LibraryTrackListener listener) {
      query = term;
      // Passed to loadCategoriesByName as its root id.
      maxDepth = Integer.MAX_VALUE;
      // Reaches buildCategoryTree as skipEmpty, so categories with no assets are kept.
      includeEmpty = false;
      callback = listener;
    }

    @Override
    protected final Object doInBackground(Void... args) {
      // loadCategoriesByName clears this list before filling it.
      List<Category2> items = new ArrayList<Category2>();

      ResultSummary result =
          loadCategoriesByName(maxDepth, query, items, includeEmpty);
      if (result.isSuccess()) {
        categories = new Category2[items.size()];
        categories = items.toArray(categories);
      } else {
        // On failure categories becomes an empty array, but onPostExecute reports the error
        // instead of delivering it.
        categories = new Category2[0];
      }

      return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
      ResultSummary summary = (ResultSummary) result;
      if (summary.isSuccess()) {
        callback.onCategoriesLoaded(categories);
      } else {
        AnalyticsTracker.getInstance().sendError(summary.detail.message, "",
            ServiceOperation.ASSET_FILTER_CATEGORIES);
        callback.onCategoriesError(summary);
      }
    }
  }

  // //
  // // Favorite Callbacks
  // //

  private final class FavoriteSeriesCallback extends BaseCallback {

    /**
     * Fixed cap: with 35 favourite series only the first 20 are converted; with 5, all 5 are.
     */
    private final long limit = 20;
    private final LibraryAlbumListener callback;

    public FavoriteSeriesCallback(LibraryAlbumListener listener) {
      callback = listener;
    }

    @Override
    public final void onGetFavoriteVODSeriesFailed(
        final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error,
              ServiceOperation.ASSET_GET_SERIES_FAVORITE);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteSeriesError(result);
          removeCallback();
        }
      });
    }

    // Note: Callback from MINT
    @Override
    public final void onGetFavoriteVODSeriesSucceeded() {
      VODSeriesList source = getFavoriteVODSeries();

      // source.size() is compared as a long before the cast to int.
      final int size = (int) Math.min(source.size(), limit);
      final SeriesSummary[] target = new SeriesSummary[size];
      for (int i = 0; i < size; i++) {
        VODSeries item = source.get(i);
        // Conversion happens on the thread that delivers the reply; only the finished array is
        // handed to the main thread.
        target[i] = new SeriesSummary(item);
      }

      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteSeriesLoaded(target);
          removeCallback();
        }
      });
    }
  }

  private final class FavoriteAssetsCallback extends BaseCallback {

    private final long limit;
    private final LibraryListListener callback;

    public FavoriteAssetsCallback(long size, LibraryListListener listener) {
      limit = size;
      callback = listener;
    }

    @Override
    public final void onGetFavoriteAssetsFailed(final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_GET_ASSET_FAVORITE);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onAssetsError(result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onGetFavoriteAssetsSucceeded() {
      // Copied once into a local, so the volatile field cannot turn null between this check and
      // the VodAsset constructors below.
      final Context context = AssetRepository.this.context;
      if (context == null) {
        removeCallback();
        // The listener is not called in this case; the callback only deregisters.
        return;
      }
      AssetList source = getFavoriteAssets();

      // With quantity 10, 3 favourites build 3 assets and 40 favourites build 10.
      final int size = (int) Math.min(source.size(), limit);
      final VodAsset[] target = new VodAsset[size];
      for (int i = 0; i < size; i++) {
        Asset item = source.get(i);
        target[i] = new VodAsset(item, context);
      }

      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onAssetsLoaded(target);
          removeCallback();
        }
      });
    }
  }

  private final class FavoriteSetCallback extends BaseCallback {

    private final long assetId;
    /**
     * Passed to both the success and the error listener methods, so the listener knows which
     * change was attempted.
     */
    private final boolean favorite;
    private final LibraryFlagListener callback;

    public FavoriteSetCallback(long id, boolean mode,
        LibraryFlagListener listener) {
      assetId = id;
      favorite = mode;
      callback = listener;
    }

    @Override
    public final void onSetAssetFavoriteFailed(final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error,
              ServiceOperation.ASSET_SET_ASSET_FAVORITE);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteError(favorite, result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onSetAssetFavoriteSucceeded() {
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteSet(favorite);
          removeCallback();
        }
      });
    }

    @Override
    public final void onSetVODSeriesFavoriteFailed(
        final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_SET_SERIES_FAVORITE);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteError(favorite, result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onSetVODSeriesFavoriteSucceeded() {
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onFavoriteSet(favorite);
          removeCallback();
        }
      });
    }
  }

  // //
  // // Asset Detail Callback
  // //

  private final class AssetDetailCallback extends BaseCallback {

    private final LibraryItemListener callback;

    public AssetDetailCallback(LibraryItemListener listener) {
      callback = listener;
    }

    @Override
    public final void onGetAssetByAssetIdFailed(final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_GET_ASSET_DETAILS);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onAssetError(result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onGetAssetByAssetIdSucceeded() {
      // Same local copy and early return as in FavoriteAssetsCallback; the listener gets no call
      // once context is gone.
      final Context context = AssetRepository.this.context;
      if (context == null) {
        removeCallback();
        return;
      }
      // The asset is converted on the reply thread before posting, so the Runnable only delivers
      // it.
      final VodAsset item = new VodAsset(getAsset(), context);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onAssetLoaded(item);
          removeCallback();
        }
      });
    }
  }

  // //
  // // Category Callbacks
  // //

  private final class CategoriesCallback extends BaseCallback {

    /**
     * Holds the constructor's skipEmpty; true drops categories with zero assets.
     */
    private final boolean includeEmpty;
    private final LibraryTrackListener callback;

    public CategoriesCallback(LibraryTrackListener listener,
        boolean skipEmpty) {
      callback = listener;
      includeEmpty = skipEmpty;
    }

    /**
     * <p>Builds an array of categories from the current results of an asset
     * request.</p>
     * 
     * @param includeEmpty
     *          true if categories with no assets should be omitted, false
     *          otherwise
     * @return complete tree of filtered categories (never null)
     */
    private Category2[] buildCategories(boolean includeEmpty) {
      List<Category2> items = null;

      // A null bundle and a null id list both end in an empty array rather than null.
      CategoryBundle bundle = getCategoryBundle();
      if (bundle != null) {
        LongVector ids = bundle.getBaseCategoryIdList();
        items = buildCategoryTree(bundle, ids, includeEmpty);
      }

      if (items == null) {
        return new Category2[0];
      }

      return items.toArray(new Category2[items.size()]);
    }

    @Override
    public final void onGetCategoriesAtRootFailed(final Result error) {
      // Root and by-id requests share this class, so both failure paths log under
      // ASSET_GET_CATEGORIES.
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_GET_CATEGORIES);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onCategoriesError(result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onGetCategoriesAtRootSucceeded() {
      // The tree is built on the reply thread; only the finished array is posted.
      final Category2[] items = buildCategories(includeEmpty);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onCategoriesLoaded(items);
          removeCallback();
        }
      });
    }

    @Override
    public final void onGetCategoriesFailed(final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_GET_CATEGORIES);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onCategoriesError(result);
          removeCallback();
        }
      });
    }

    @Override
    public final void onGetCategoriesSucceeded() {
      final Category2[] items = buildCategories(includeEmpty);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onCategoriesLoaded(items);
          removeCallback();
        }
      });
    }
  }

  // //
  // // Recently Watched Callback
  // //

  private final class RecentlyWatchedCallback extends BaseCallback {

    private final LibraryListListener callback;

    public RecentlyWatchedCallback(LibraryListListener listener) {
      callback = listener;
    }

    // Note: Callback from MINT
    @Override
    public final void onGetLineupAssetsFailed(final Result error) {
      final ResultSummary result =
          ResultReporter.wrapAndLog(error, ServiceOperation.ASSET_GET_RECENTLY_WATCHED);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          callback.onAssetsError(result);
          removeCallback();
        }
      });
    }

    // Note: Callback from MINT
    @Override
    public final void onGetLineupAssetsSucceeded() {
      // Only the list is captured here; conversion to VodAsset happens later, inside the
      // main-thread Runnable.
      final AssetList source = getLineupAssets();

      handler.post(new Runnable() {
        @Override
        public final void run() {
          // context is read when the Runnable runs, so a detach between the library reply and this
          // point changes what VodAsset.fromList receives.
          VodAsset[] target = VodAsset.fromList(source, context);
          callback.onAssetsLoaded(target);
          removeCallback();
        }
      });
    }
  }
}
