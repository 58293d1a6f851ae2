/*
 * Exposes static entry points to the native asset library through MintAssetsJNI, in two styles
 * that mirror each other. The begin* methods pass a callback's native pointer together with the
 * callback object and return void, so any assets or status have to come back through
 * AssetsCallbackInterface. The get* and set* methods return a Result or ImageRequest built with
 * ownership true, and take an output object such as AssetList, CategoryBundle or VODSeriesList
 * whose native pointer is handed over so the native call can write into it. Overloads differ only
 * in which native entry point they select. The class keeps no state, so calls need no set order on
 * the Java side.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.result.Result;

/**
 * This is the main API used when obtaining assets of any sort.
 * This includes lineups as well as favorites, categorized content, etc.
 */
public class MintAssets {
  /**
   * Both AssetsCallbackInterface.getCPtr(callback) and callback itself go to the native side. The
   * method returns void, so the asset for idNum can only reach the caller through the callback.
   */
  public static void beginGetAssetByAssetId(java.math.BigInteger idNum, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetAssetByAssetId(idNum, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * This overload and the next each call a different native entry point; the next one also passes
   * the SortOrder's native pointer and object. Here index is a BigInteger, unlike the long index
   * used by the favorites, lineup and recently-watched methods. Argument order is pageSize,
   * categoryId, index, callback.
   */
  public static void beginGetAssetsByCategoryId(long pageSize, java.math.BigInteger categoryId, java.math.BigInteger index, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetAssetsByCategoryId__SWIG_1(pageSize, categoryId, index, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetAssetsByCategoryId(long pageSize, java.math.BigInteger categoryId, java.math.BigInteger index, AssetsCallbackInterface callback, SortOrder sortOrder) {
    MintAssetsJNI.beginGetAssetsByCategoryId__SWIG_0(pageSize, categoryId, index, AssetsCallbackInterface.getCPtr(callback), callback, SortOrder.getCPtr(sortOrder), sortOrder);
  }

  /**
   * The state string, category and index go through unchanged, with the same split as above
   * between the form without sortOrder and the form with it.
   */
  public static void beginGetAssetsByState(String state, java.math.BigInteger category, java.math.BigInteger index, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetAssetsByState__SWIG_1(state, category, index, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetAssetsByState(String state, java.math.BigInteger category, java.math.BigInteger index, AssetsCallbackInterface callback, SortOrder sortOrder) {
    MintAssetsJNI.beginGetAssetsByState__SWIG_0(state, category, index, AssetsCallbackInterface.getCPtr(callback), callback, SortOrder.getCPtr(sortOrder), sortOrder);
  }

  /**
   * Argument order here is callback, pageSize, index. The favorites, lineup and recently-watched
   * methods use callback, index, pageSize, so check positions when switching between them, because
   * both values are long and the compiler will not catch a swap.
   */
  public static void beginGetCategories(AssetsCallbackInterface callback, long pageSize, long index) {
    MintAssetsJNI.beginGetCategories(AssetsCallbackInterface.getCPtr(callback), callback, pageSize, index);
  }

  /**
   * Takes only index and no pageSize, and calls a native entry point separate from
   * beginGetCategories.
   */
  public static void beginGetCategoriesAtRoot(AssetsCallbackInterface callback, long index) {
    MintAssetsJNI.beginGetCategoriesAtRoot(AssetsCallbackInterface.getCPtr(callback), callback, index);
  }

  /**
   * Overloads form a ladder: callback only, then with index, then with index and pageSize. Each
   * rung calls its own native entry point, and the Java side adds no values of its own. The VOD
   * series, lineup and recently-watched families follow the same pattern.
   */
  public static void beginGetFavoriteAssets(AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetFavoriteAssets__SWIG_2(AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetFavoriteAssets(AssetsCallbackInterface callback, long index) {
    MintAssetsJNI.beginGetFavoriteAssets__SWIG_1(AssetsCallbackInterface.getCPtr(callback), callback, index);
  }

  /**
   * index comes before pageSize here, the reverse of beginGetCategories.
   */
  public static void beginGetFavoriteAssets(AssetsCallbackInterface callback, long index, long pageSize) {
    MintAssetsJNI.beginGetFavoriteAssets__SWIG_0(AssetsCallbackInterface.getCPtr(callback), callback, index, pageSize);
  }

  public static void beginGetFavoriteVODSeries(AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetFavoriteVODSeries__SWIG_2(AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetFavoriteVODSeries(AssetsCallbackInterface callback, long index) {
    MintAssetsJNI.beginGetFavoriteVODSeries__SWIG_1(AssetsCallbackInterface.getCPtr(callback), callback, index);
  }

  public static void beginGetFavoriteVODSeries(AssetsCallbackInterface callback, long index, long pageSize) {
    MintAssetsJNI.beginGetFavoriteVODSeries__SWIG_0(AssetsCallbackInterface.getCPtr(callback), callback, index, pageSize);
  }

  /**
   * The lineup id is a String, while asset, category and series ids elsewhere in this class are
   * BigInteger. The same three-overload ladder follows.
   */
  public static void beginGetLineupAssets(String id, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetLineupAssets__SWIG_2(id, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetLineupAssets(String id, AssetsCallbackInterface callback, long index) {
    MintAssetsJNI.beginGetLineupAssets__SWIG_1(id, AssetsCallbackInterface.getCPtr(callback), callback, index);
  }

  public static void beginGetLineupAssets(String id, AssetsCallbackInterface callback, long index, long pageSize) {
    MintAssetsJNI.beginGetLineupAssets__SWIG_0(id, AssetsCallbackInterface.getCPtr(callback), callback, index, pageSize);
  }

  public static void beginGetRecentlyWatchedAssets(AssetsCallbackInterface callback) {
    MintAssetsJNI.beginGetRecentlyWatchedAssets__SWIG_2(AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetRecentlyWatchedAssets(AssetsCallbackInterface callback, long index) {
    MintAssetsJNI.beginGetRecentlyWatchedAssets__SWIG_1(AssetsCallbackInterface.getCPtr(callback), callback, index);
  }

  public static void beginGetRecentlyWatchedAssets(AssetsCallbackInterface callback, long index, long pageSize) {
    MintAssetsJNI.beginGetRecentlyWatchedAssets__SWIG_0(AssetsCallbackInterface.getCPtr(callback), callback, index, pageSize);
  }

  /**
   * isFavorite is passed as given, so one method serves both to mark and to unmark. me goes
   * through unchanged as a BigInteger.
   */
  public static void beginSetAssetFavorite(java.math.BigInteger me, boolean isFavorite, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginSetAssetFavorite(me, isFavorite, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginSetVODSeriesFavorite(java.math.BigInteger me, boolean isFavorite, AssetsCallbackInterface callback) {
    MintAssetsJNI.beginSetVODSeriesFavorite(me, isFavorite, AssetsCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * \brief Gets the advisory url for the asset. 
   * \param idNum The asset's id.
   * \param url The url is returned in url.
   */
  public static Result getAdvisoryUrl(java.math.BigInteger idNum, String[] url) {
    // The Result is created with ownership true, so its own delete frees the native object behind
    // it. url is a String array so the native call can hand a string back through it; the return
    // value carries only the status.
    return new Result(MintAssetsJNI.getAdvisoryUrl(idNum, url), true);
  }

  /**
   * Blocking counterpart of beginGetAssetByAssetId. asset is passed as both native pointer and
   * object, so the native call writes into the caller's Asset instead of returning a new one.
   */
  public static Result getAssetByAssetId(java.math.BigInteger idNum, Asset asset) {
    return new Result(MintAssetsJNI.getAssetByAssetId(idNum, Asset.getCPtr(asset), asset), true);
  }

  /**
   * Same arguments as beginGetAssetsByCategoryId, with an AssetList taking the place of the
   * callback. The caller creates the list and reads it after the Result comes back.
   */
  public static Result getAssetsByCategoryId(long pageSize, java.math.BigInteger categoryId, java.math.BigInteger index, AssetList result) {
    return new Result(MintAssetsJNI.getAssetsByCategoryId__SWIG_1(pageSize, categoryId, index, AssetList.getCPtr(result), result), true);
  }

  public static Result getAssetsByCategoryId(long pageSize, java.math.BigInteger categoryId, java.math.BigInteger index, AssetList result, SortOrder sortOrder) {
    return new Result(MintAssetsJNI.getAssetsByCategoryId__SWIG_0(pageSize, categoryId, index, AssetList.getCPtr(result), result, SortOrder.getCPtr(sortOrder), sortOrder), true);
  }

  /**
   * Output goes into the caller's AssetList. The overload with sortOrder selects a different
   * native entry point.
   */
  public static Result getAssetsByState(String state, java.math.BigInteger category, java.math.BigInteger index, AssetList result) {
    return new Result(MintAssetsJNI.getAssetsByState__SWIG_1(state, category, index, AssetList.getCPtr(result), result), true);
  }

  public static Result getAssetsByState(String state, java.math.BigInteger category, java.math.BigInteger index, AssetList result, SortOrder sortOrder) {
    return new Result(MintAssetsJNI.getAssetsByState__SWIG_0(state, category, index, AssetList.getCPtr(result), result, SortOrder.getCPtr(sortOrder), sortOrder), true);
  }

  /**
   * Writes into the caller's CategoryBundle. The pageSize-then-index order matches
   * beginGetCategories.
   */
  public static Result getCategories(CategoryBundle rootCategory, long pageSize, long index) {
    return new Result(MintAssetsJNI.getCategories(CategoryBundle.getCPtr(rootCategory), rootCategory, pageSize, index), true);
  }

  /**
   * Takes an index but no pageSize, like beginGetCategoriesAtRoot.
   */
  public static Result getCategoriesAtRoot(CategoryBundle rootCategory, long index) {
    return new Result(MintAssetsJNI.getCategoriesAtRoot(CategoryBundle.getCPtr(rootCategory), rootCategory, index), true);
  }

  /**
   * Output goes into an AssetList. The next two overloads add index, then index and pageSize, each
   * calling its own native entry point.
   */
  public static Result getFavoriteAssets(AssetList result) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_2(AssetList.getCPtr(result), result), true);
  }

  public static Result getFavoriteAssets(AssetList result, long index) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_1(AssetList.getCPtr(result), result, index), true);
  }

  public static Result getFavoriteAssets(AssetList result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_0(AssetList.getCPtr(result), result, index, pageSize), true);
  }

  /**
   * Unlike the AssetList overloads, these pass only the native pointer of the
   * SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t argument and not the object
   * itself. Each of the three selects its own numbered native entry point.
   */
  public static Result getFavoriteAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_5(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result)), true);
  }

  public static Result getFavoriteAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_4(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index), true);
  }

  public static Result getFavoriteAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getFavoriteAssets__SWIG_3(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index, pageSize), true);
  }

  /**
   * Fills a VODSeriesList rather than an AssetList. The overloads add index, then index and
   * pageSize.
   */
  public static Result getFavoriteVODSeries(VODSeriesList result) {
    return new Result(MintAssetsJNI.getFavoriteVODSeries__SWIG_2(VODSeriesList.getCPtr(result), result), true);
  }

  public static Result getFavoriteVODSeries(VODSeriesList result, long index) {
    return new Result(MintAssetsJNI.getFavoriteVODSeries__SWIG_1(VODSeriesList.getCPtr(result), result, index), true);
  }

  public static Result getFavoriteVODSeries(VODSeriesList result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getFavoriteVODSeries__SWIG_0(VODSeriesList.getCPtr(result), result, index, pageSize), true);
  }

  /**
   * The lineup id is a String here too. These three overloads write into an AssetList.
   */
  public static Result getLineupAssets(String id, AssetList result) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_2(id, AssetList.getCPtr(result), result), true);
  }

  public static Result getLineupAssets(String id, AssetList result, long index) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_1(id, AssetList.getCPtr(result), result, index), true);
  }

  public static Result getLineupAssets(String id, AssetList result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_0(id, AssetList.getCPtr(result), result, index, pageSize), true);
  }

  /**
   * Same lineup call, but the output is the
   * SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t type, of which only the native
   * pointer is passed.
   */
  public static Result getLineupAssets(String id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_5(id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result)), true);
  }

  public static Result getLineupAssets(String id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_4(id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index), true);
  }

  public static Result getLineupAssets(String id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getLineupAssets__SWIG_3(id, SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index, pageSize), true);
  }

  /**
   * Offers the same choice between AssetList and the
   * SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t output, with the same index and
   * pageSize ladder.
   */
  public static Result getRecentlyWatchedAssets(AssetList result) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_2(AssetList.getCPtr(result), result), true);
  }

  public static Result getRecentlyWatchedAssets(AssetList result, long index) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_1(AssetList.getCPtr(result), result, index), true);
  }

  public static Result getRecentlyWatchedAssets(AssetList result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_0(AssetList.getCPtr(result), result, index, pageSize), true);
  }

  public static Result getRecentlyWatchedAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_5(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result)), true);
  }

  public static Result getRecentlyWatchedAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_4(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index), true);
  }

  public static Result getRecentlyWatchedAssets(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t result, long index, long pageSize) {
    return new Result(MintAssetsJNI.getRecentlyWatchedAssets__SWIG_3(SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(result), index, pageSize), true);
  }

  /**
   * Returns an ImageRequest created with ownership true, so the caller's delete or finalize frees
   * it. idNum, assetImageType, width and height go through unchanged.
   */
  public static ImageRequest makeImageRequestForAsset(java.math.BigInteger idNum, String assetImageType, long width, long height) {
    return new ImageRequest(MintAssetsJNI.makeImageRequestForAsset(idNum, assetImageType, width, height), true);
  }

  /**
   * \brief Create an ImageRequest for a category image. 
   * \param idNum The category's id.
   * \param attributeName The attribute name of the category to request.
   * \param width The width of the image request.
   * \param height The height of the image request.
   */
  public static ImageRequest makeImageRequestForCategory(java.math.BigInteger idNum, String attributeName, long width, long height) {
    // The ImageRequest owns its native object, as in makeImageRequestForAsset.
    return new ImageRequest(MintAssetsJNI.makeImageRequestForCategory(idNum, attributeName, width, height), true);
  }

  /**
   * Blocking counterpart of beginSetAssetFavorite. Only a status Result comes back.
   */
  public static Result setAssetFavorite(java.math.BigInteger me, boolean isFavorite) {
    return new Result(MintAssetsJNI.setAssetFavorite(me, isFavorite), true);
  }

  /**
   * Same pattern as setAssetFavorite, for VOD series.
   */
  public static Result setVODSeriesFavorite(java.math.BigInteger me, boolean isFavorite) {
    return new Result(MintAssetsJNI.setVODSeriesFavorite(me, isFavorite), true);
  }

}
