/*
 * Binds Java to a native asset library through static native methods that read and change native
 * assets, categories, series, people, purchase info and typed lists, and that issue requests in
 * two forms: blocking, and begin-prefixed with an AssetsCallbackInterface. Each native object is
 * named by a long holding its native address, which is usually passed next to its Java proxy of
 * the matching type. The static SwigDirector_ methods near the end are how native code reaches
 * Java again: it calls them with the callback object, and they forward to that object's instance
 * methods. The static initializer calls swig_module_init once, when the class is initialized,
 * which happens before any of these methods can run.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.epg.RatingVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Holds no state; every member is static. The native methods follow a Type_operation naming
 * scheme: the first long is the address of the native object being acted on, and the proxy of the
 * same type comes right after it. Nothing on this side checks an address, so a stale or
 * already-deleted address goes straight into native code.
 */
public class MintAssetsJNI {
  /**
   * The list operations take a Java int as the index for get and set, but size and capacity come
   * back as long. A loop bound taken from size therefore has to be narrowed to int before
   * indexing.
   */
  public final static native void RoleWithDisplayOrderList_clear(long jarg1, RoleWithDisplayOrderList jarg1_);
  /**
   * An element is passed as an address and proxy pair. Passing the proxy keeps the Java wrapper
   * reachable for the length of the native call, so a wrapper whose finalizer frees its native
   * object cannot be collected while native code still uses the address.
   */
  public final static native void RoleWithDisplayOrderList_add(long jarg1, RoleWithDisplayOrderList jarg1_, long jarg2, RoleWithDisplayOrder jarg2_);
  public final static native long RoleWithDisplayOrderList_get(long jarg1, RoleWithDisplayOrderList jarg1_, int jarg2);
  public final static native void RoleWithDisplayOrderList_set(long jarg1, RoleWithDisplayOrderList jarg1_, int jarg2, long jarg3, RoleWithDisplayOrder jarg3_);
  public final static native long RoleWithDisplayOrderList_size(long jarg1, RoleWithDisplayOrderList jarg1_);
  public final static native long RoleWithDisplayOrderList_capacity(long jarg1, RoleWithDisplayOrderList jarg1_);
  public final static native void RoleWithDisplayOrderList_reserve(long jarg1, RoleWithDisplayOrderList jarg1_, long jarg2);
  public final static native boolean RoleWithDisplayOrderList_isEmpty(long jarg1, RoleWithDisplayOrderList jarg1_);
  /**
   * The __SWIG_n suffix separates native overloads. Form _0 takes no argument and form _1 takes a
   * single long. Both return the address of a new native list, and whoever receives that address
   * is responsible for passing it to delete_RoleWithDisplayOrderList exactly once.
   */
  public final static native long new_RoleWithDisplayOrderList__SWIG_0();
  public final static native long new_RoleWithDisplayOrderList__SWIG_1(long jarg1);
  /**
   * Frees the native list at the given address. After this call, that address must not be given to
   * any other method here, including a second delete.
   */
  public final static native void delete_RoleWithDisplayOrderList(long jarg1);
  /**
   * Every callback event has two entry points. The plain one makes a native virtual call, which
   * can land in a Java override through the director methods below. The
   * SwigExplicitAssetsCallbackInterface one runs only the native base implementation, so a Java
   * override that calls its superclass needs the explicit form, or it would be dispatched back
   * into itself. Succeeded events carry nothing but the callback object pair.
   */
  public final static native void AssetsCallbackInterface_onGetAssetByAssetIdSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetAssetByAssetIdSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  /**
   * Failed events add a Result, passed as an address and proxy pair after the callback object.
   * Native code receives it together with the object that reported the failure.
   */
  public final static native void AssetsCallbackInterface_onGetAssetByAssetIdFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetAssetByAssetIdFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetFavoriteAssetsSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetFavoriteAssetsFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetFavoriteAssetsFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetFavoriteVODSeriesSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetFavoriteVODSeriesFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetLineupAssetsSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetLineupAssetsSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetLineupAssetsFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetLineupAssetsFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetAssetsByCategoryIdSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetAssetsByCategoryIdSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetAssetsByCategoryIdFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetAssetsByCategoryIdFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetCategoriesAtRootSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetCategoriesAtRootSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetCategoriesAtRootFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetCategoriesAtRootFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetCategoriesSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetCategoriesSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetCategoriesFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetCategoriesFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetAssetsByStateSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetAssetsByStateSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onGetAssetsByStateFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onGetAssetsByStateFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onSetAssetFavoriteSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onSetAssetFavoriteSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onSetAssetFavoriteFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onSetAssetFavoriteFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onSetVODSeriesFavoriteSucceeded(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onSetVODSeriesFavoriteSucceededSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_onSetVODSeriesFavoriteFailed(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void AssetsCallbackInterface_onSetVODSeriesFavoriteFailedSwigExplicitAssetsCallbackInterface(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Each result field of the callback object has a _get that returns a long and a _set that takes
   * the new value. The Succeeded upcalls hand Java no data, so these fields are the only request
   * outcomes this class lets the callback object read.
   */
  public final static native long AssetsCallbackInterface_assets_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_assets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_);
  public final static native long AssetsCallbackInterface_lineupAssets_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_lineupAssets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_);
  public final static native long AssetsCallbackInterface_assetLineupItems_get(long jarg1, AssetsCallbackInterface jarg1_);
  /**
   * Unlike the other setters, assetLineupItems_set takes a bare long with no proxy, so no Java
   * proxy type is checked for this value. The same holds for favoriteAssetLineupItems_set below.
   */
  public final static native void AssetsCallbackInterface_assetLineupItems_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native long AssetsCallbackInterface_asset_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_asset_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Asset jarg2_);
  public final static native long AssetsCallbackInterface_favoriteAssets_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_favoriteAssets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_);
  public final static native long AssetsCallbackInterface_favoriteAssetLineupItems_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_favoriteAssetLineupItems_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native long AssetsCallbackInterface_favoriteVODSeries_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_favoriteVODSeries_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, VODSeriesList jarg2_);
  public final static native long AssetsCallbackInterface_categoryBundle_get(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native void AssetsCallbackInterface_categoryBundle_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, CategoryBundle jarg2_);
  public final static native void delete_AssetsCallbackInterface(long jarg1);
  /**
   * Returns the address of a new native callback object. The Java object also has to be linked by
   * director_connect before native virtual calls can be routed to its Java overrides.
   */
  public final static native long new_AssetsCallbackInterface();
  /**
   * Moves responsibility for the native object between the Java wrapper and native code; the
   * boolean selects the direction. The call takes the Java object itself and the raw address, not
   * an address and proxy pair.
   */
  public final static native void AssetsCallbackInterface_change_ownership(AssetsCallbackInterface jarg1, long jarg2, boolean jarg3);
  /**
   * Ties the Java callback object to its native counterpart so that the SwigDirector_ methods
   * receive this object as jself. The two booleans are passed straight through to native code.
   */
  public final static native void AssetsCallbackInterface_director_connect(AssetsCallbackInterface jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * The role comes back as a String, the person as an address, and the display order as a
   * BigInteger. These bindings use BigInteger for integers that may not fit Java's signed long.
   */
  public final static native String RoleWithDisplayOrder_getRole(long jarg1, RoleWithDisplayOrder jarg1_);
  public final static native long RoleWithDisplayOrder_getPerson(long jarg1, RoleWithDisplayOrder jarg1_);
  public final static native BigInteger RoleWithDisplayOrder_getDisplayOrder(long jarg1, RoleWithDisplayOrder jarg1_);
  public final static native long new_RoleWithDisplayOrder__SWIG_0();
  /**
   * The person is passed as an address and proxy pair, followed by the role text and the display
   * order. This is the same order in which the getters above read them back.
   */
  public final static native long new_RoleWithDisplayOrder__SWIG_1(long jarg1,
                                                                   Person jarg1_,
                                                                   String jarg2,
                                                                   BigInteger jarg3);
  public final static native void delete_RoleWithDisplayOrder(long jarg1);
  /**
   * PurchaseInfo has only getters, a no-argument constructor and delete. Its values can be read
   * through these bindings but never set: price is a double, and the offer id is a BigInteger.
   */
  public final static native boolean PurchaseInfo_isPurchasable(long jarg1, PurchaseInfo jarg1_);
  public final static native boolean PurchaseInfo_isPurchased(long jarg1, PurchaseInfo jarg1_);
  public final static native double PurchaseInfo_getPurchasePrice(long jarg1, PurchaseInfo jarg1_);
  public final static native BigInteger PurchaseInfo_getOfferId(long jarg1, PurchaseInfo jarg1_);
  public final static native long new_PurchaseInfo();
  public final static native void delete_PurchaseInfo(long jarg1);
  /**
   * getCategory takes a long, then a Category address and proxy pair, and answers with a boolean
   * instead of returning a Category address. The caller therefore supplies its own Category, for
   * example one from new_Category__SWIG_0, and later deletes it.
   */
  public final static native long CategoryBundle_getBaseCategoryIdList(long jarg1, CategoryBundle jarg1_);
  public final static native boolean CategoryBundle_getCategory(long jarg1, CategoryBundle jarg1_, long jarg2, long jarg3, Category jarg3_);
  public final static native long new_CategoryBundle();
  public final static native void delete_CategoryBundle(long jarg1);
  /**
   * AssetList has the same operations as the other list types. Only the order in which they are
   * declared differs, which does not matter for native linkage in Java.
   */
  public final static native void AssetList_clear(long jarg1, AssetList jarg1_);
  public final static native void AssetList_add(long jarg1, AssetList jarg1_, long jarg2, Asset jarg2_);
  public final static native long AssetList_get(long jarg1, AssetList jarg1_, int jarg2);
  public final static native void AssetList_set(long jarg1, AssetList jarg1_, int jarg2, long jarg3, Asset jarg3_);
  public final static native long AssetList_capacity(long jarg1, AssetList jarg1_);
  public final static native void AssetList_reserve(long jarg1, AssetList jarg1_, long jarg2);
  public final static native boolean AssetList_isEmpty(long jarg1, AssetList jarg1_);
  public final static native long AssetList_size(long jarg1, AssetList jarg1_);
  public final static native long new_AssetList__SWIG_0();
  public final static native long new_AssetList__SWIG_1(long jarg1);
  public final static native void delete_AssetList(long jarg1);
  /**
   * Ids and the parent category id come back as plain longs. Counts and display order come back as
   * BigInteger, so callers compare them with compareTo rather than ==.
   */
  public final static native long Category_getId(long jarg1, Category jarg1_);
  public final static native String Category_getName(long jarg1, Category jarg1_);
  public final static native long Category_getAttributes(long jarg1, Category jarg1_);
  public final static native long Category_getChildren(long jarg1, Category jarg1_);
  public final static native String Category_getDescription(long jarg1, Category jarg1_);
  public final static native String Category_getType(long jarg1, Category jarg1_);
  public final static native BigInteger Category_getAssetCount(long jarg1, Category jarg1_);
  public final static native BigInteger Category_getDisplayOrder(long jarg1, Category jarg1_);
  public final static native BigInteger Category_getSubCategoryCount(long jarg1, Category jarg1_);
  public final static native long Category_getParentCategoryId(long jarg1, Category jarg1_);
  public final static native long Category_getRatings(long jarg1, Category jarg1_);
  public final static native long new_Category__SWIG_0();
  /**
   * The ten parameters are positional. Three adjacent BigIntegers and three Strings share their
   * types, so swapping two of them compiles without error. Only the final argument, a
   * RatingVector, is passed with its proxy; the other two longs are bare.
   */
  public final static native long new_Category__SWIG_1(long jarg1,
                                                       String jarg2,
                                                       long jarg3,
                                                       String jarg4,
                                                       String jarg5,
                                                       BigInteger jarg6,
                                                       BigInteger jarg7,
                                                       BigInteger jarg8,
                                                       long jarg9,
                                                       RatingVector jarg9_);
  public final static native void delete_Category(long jarg1);
  public final static native long AssetLineupItem_getLineupItem(long jarg1, AssetLineupItem jarg1_);
  /**
   * Builds a lineup item from an Asset address and proxy pair plus one more bare long.
   * getLineupItem above returns a long for that part.
   */
  public final static native long new_AssetLineupItem(long jarg1, Asset jarg1_, long jarg2);
  /**
   * Converts an AssetLineupItem address to the address of its base-class part. The two addresses
   * need not be equal, so the converted value is the one to pass where the base type is expected.
   */
  public final static native long AssetLineupItem_SWIGUpcast(long jarg1);
  public final static native void delete_AssetLineupItem(long jarg1);
  /**
   * VODSeriesList repeats the list contract above for VODSeries elements: indexes are int, and
   * sizes and capacities are long.
   */
  public final static native void VODSeriesList_clear(long jarg1, VODSeriesList jarg1_);
  public final static native void VODSeriesList_add(long jarg1, VODSeriesList jarg1_, long jarg2, VODSeries jarg2_);
  public final static native long VODSeriesList_get(long jarg1, VODSeriesList jarg1_, int jarg2);
  public final static native void VODSeriesList_set(long jarg1, VODSeriesList jarg1_, int jarg2, long jarg3, VODSeries jarg3_);
  public final static native long VODSeriesList_size(long jarg1, VODSeriesList jarg1_);
  public final static native long VODSeriesList_capacity(long jarg1, VODSeriesList jarg1_);
  public final static native void VODSeriesList_reserve(long jarg1, VODSeriesList jarg1_, long jarg2);
  public final static native boolean VODSeriesList_isEmpty(long jarg1, VODSeriesList jarg1_);
  public final static native long new_VODSeriesList__SWIG_0();
  public final static native long new_VODSeriesList__SWIG_1(long jarg1);
  public final static native void delete_VODSeriesList(long jarg1);
  /**
   * The request functions come in pairs. begin forms return void, take an AssetsCallbackInterface
   * pair, and report through its Succeeded or Failed upcall. Blocking forms take the destination
   * object pair, here the Asset to fill, and return a long.
   */
  public final static native void beginGetAssetByAssetId(BigInteger jarg1, long jarg2, AssetsCallbackInterface jarg2_);
  public final static native long getAssetByAssetId(BigInteger jarg1, long jarg2, Asset jarg2_);
  /**
   * Each shorter overload drops trailing long arguments: _0 takes two after the callback pair, _1
   * takes one, and _2 takes none.
   */
  public final static native void beginGetLineupAssets__SWIG_0(String jarg1, long jarg2, AssetsCallbackInterface jarg2_, long jarg3, long jarg4);
  public final static native void beginGetLineupAssets__SWIG_1(String jarg1, long jarg2, AssetsCallbackInterface jarg2_, long jarg3);
  public final static native void beginGetLineupAssets__SWIG_2(String jarg1, long jarg2, AssetsCallbackInterface jarg2_);
  public final static native long getLineupAssets__SWIG_0(String jarg1, long jarg2, AssetList jarg2_, long jarg3, long jarg4);
  public final static native long getLineupAssets__SWIG_1(String jarg1, long jarg2, AssetList jarg2_, long jarg3);
  public final static native long getLineupAssets__SWIG_2(String jarg1, long jarg2, AssetList jarg2_);
  /**
   * Forms _3 to _5 take no AssetList proxy, so their second long is not paired with an AssetList.
   * Only the count of trailing longs (two, one, none) separates them.
   */
  public final static native long getLineupAssets__SWIG_3(String jarg1, long jarg2, long jarg3, long jarg4);
  public final static native long getLineupAssets__SWIG_4(String jarg1, long jarg2, long jarg3);
  public final static native long getLineupAssets__SWIG_5(String jarg1, long jarg2);
  /**
   * Requests assets by a String state and two BigIntegers. The optional SortOrder pair comes last
   * and has to be filled with SortOrder_push before the call; _1 leaves it out.
   */
  public final static native void beginGetAssetsByState__SWIG_0(String jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetsCallbackInterface jarg4_, long jarg5, SortOrder jarg5_);
  public final static native void beginGetAssetsByState__SWIG_1(String jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetsCallbackInterface jarg4_);
  public final static native long getAssetsByState__SWIG_0(String jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_, long jarg5, SortOrder jarg5_);
  public final static native long getAssetsByState__SWIG_1(String jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_);
  /**
   * Mirrors the state query, but the first argument is a long category id rather than a String.
   * There are begin and blocking forms, each with or without a trailing SortOrder pair.
   */
  public final static native void beginGetAssetsByCategoryId__SWIG_0(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetsCallbackInterface jarg4_, long jarg5, SortOrder jarg5_);
  public final static native void beginGetAssetsByCategoryId__SWIG_1(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetsCallbackInterface jarg4_);
  public final static native long getAssetsByCategoryId__SWIG_0(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_, long jarg5, SortOrder jarg5_);
  public final static native long getAssetsByCategoryId__SWIG_1(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_);
  /**
   * Here the callback pair comes first and two longs follow. The blocking getCategories takes a
   * CategoryBundle pair in the same position, and the callback object has a categoryBundle field.
   */
  public final static native void beginGetCategories(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3);
  public final static native long getCategories(long jarg1, CategoryBundle jarg1_, long jarg2, long jarg3);
  public final static native void beginGetCategoriesAtRoot(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native long getCategoriesAtRoot(long jarg1, CategoryBundle jarg1_, long jarg2);
  /**
   * The favorite setters take an id as a BigInteger and the new flag as a boolean. The blocking
   * form takes no destination object and returns a long.
   */
  public final static native void beginSetAssetFavorite(BigInteger jarg1, boolean jarg2, long jarg3, AssetsCallbackInterface jarg3_);
  public final static native long setAssetFavorite(BigInteger jarg1, boolean jarg2);
  public final static native void beginSetVODSeriesFavorite(BigInteger jarg1, boolean jarg2, long jarg3, AssetsCallbackInterface jarg3_);
  public final static native long setVODSeriesFavorite(BigInteger jarg1, boolean jarg2);
  /**
   * Image requests take a BigInteger id, a String and two longs, and return a long. The asset and
   * category forms have identical signatures, so choosing the wrong one is not caught by type.
   */
  public final static native long makeImageRequestForAsset(BigInteger jarg1, String jarg2, long jarg3, long jarg4);
  public final static native long makeImageRequestForCategory(BigInteger jarg1, String jarg2, long jarg3, long jarg4);
  /**
   * The three begin forms take the callback pair plus two, one or no trailing longs. The blocking
   * forms _0 to _2 fill an AssetList pair, while _3 to _5 take bare longs only.
   */
  public final static native void beginGetFavoriteAssets__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3);
  public final static native void beginGetFavoriteAssets__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native void beginGetFavoriteAssets__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native long getFavoriteAssets__SWIG_0(long jarg1, AssetList jarg1_, long jarg2, long jarg3);
  public final static native long getFavoriteAssets__SWIG_1(long jarg1, AssetList jarg1_, long jarg2);
  public final static native long getFavoriteAssets__SWIG_2(long jarg1, AssetList jarg1_);
  public final static native long getFavoriteAssets__SWIG_3(long jarg1, long jarg2, long jarg3);
  public final static native long getFavoriteAssets__SWIG_4(long jarg1, long jarg2);
  public final static native long getFavoriteAssets__SWIG_5(long jarg1);
  /**
   * Favorite series follow the favorite-assets pattern, except that every blocking form here takes
   * a VODSeriesList pair.
   */
  public final static native void beginGetFavoriteVODSeries__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3);
  public final static native void beginGetFavoriteVODSeries__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native void beginGetFavoriteVODSeries__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native long getFavoriteVODSeries__SWIG_0(long jarg1, VODSeriesList jarg1_, long jarg2, long jarg3);
  public final static native long getFavoriteVODSeries__SWIG_1(long jarg1, VODSeriesList jarg1_, long jarg2);
  public final static native long getFavoriteVODSeries__SWIG_2(long jarg1, VODSeriesList jarg1_);
  /**
   * Recently watched assets use the same six blocking shapes as favorite assets: _0 to _2 with an
   * AssetList pair, and _3 to _5 with bare longs only.
   */
  public final static native void beginGetRecentlyWatchedAssets__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3);
  public final static native void beginGetRecentlyWatchedAssets__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2);
  public final static native void beginGetRecentlyWatchedAssets__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_);
  public final static native long getRecentlyWatchedAssets__SWIG_0(long jarg1, AssetList jarg1_, long jarg2, long jarg3);
  public final static native long getRecentlyWatchedAssets__SWIG_1(long jarg1, AssetList jarg1_, long jarg2);
  public final static native long getRecentlyWatchedAssets__SWIG_2(long jarg1, AssetList jarg1_);
  public final static native long getRecentlyWatchedAssets__SWIG_3(long jarg1, long jarg2, long jarg3);
  public final static native long getRecentlyWatchedAssets__SWIG_4(long jarg1, long jarg2);
  public final static native long getRecentlyWatchedAssets__SWIG_5(long jarg1);
  /**
   * Besides the BigInteger id, the String array lets native code place strings into the caller's
   * array slots. The result itself comes back as a long.
   */
  public final static native long getAdvisoryUrl(BigInteger jarg1, String[] jarg2);
  public final static native BigInteger VODSeries_getId(long jarg1, VODSeries jarg1_);
  public final static native String VODSeries_getTitle(long jarg1, VODSeries jarg1_);
  public final static native boolean VODSeries_isFavorite(long jarg1, VODSeries jarg1_);
  public final static native long new_VODSeries__SWIG_0();
  /**
   * A VODSeries is built from a BigInteger id, a title and a favorite flag, which matches what its
   * three getters return.
   */
  public final static native long new_VODSeries__SWIG_1(BigInteger jarg1,
                                                        String jarg2,
                                                        boolean jarg3);
  public final static native void delete_VODSeries(long jarg1);
  /**
   * The Asset id comes back as a long. Counts, run time, star rating and release year come back as
   * BigInteger, and nested structures such as attributes, sub-assets, roles and purchase info come
   * back as longs.
   */
  public final static native long Asset_getId(long jarg1, Asset jarg1_);
  public final static native String Asset_getType(long jarg1, Asset jarg1_);
  public final static native String Asset_getTitle(long jarg1, Asset jarg1_);
  public final static native String Asset_getShortTitle(long jarg1, Asset jarg1_);
  public final static native String Asset_getDescription(long jarg1, Asset jarg1_);
  public final static native String Asset_getShortDescription(long jarg1, Asset jarg1_);
  public final static native boolean Asset_isFavorite(long jarg1, Asset jarg1_);
  public final static native String Asset_getVodType(long jarg1, Asset jarg1_);
  public final static native long Asset_getAttributes(long jarg1, Asset jarg1_);
  public final static native long Asset_getSubAssets(long jarg1, Asset jarg1_);
  /**
   * Unlike getSubAssets, this takes a String type to narrow the sub-assets returned. It still
   * answers with a long, not a list proxy.
   */
  public final static native long Asset_getSubAssetsByType(long jarg1, Asset jarg1_, String jarg2);
  public final static native long Asset_getSystemBookmarkPercentageOfCompletion(long jarg1, Asset jarg1_);
  public final static native String Asset_getHdLevel(long jarg1, Asset jarg1_);
  public final static native long Asset_getGenres(long jarg1, Asset jarg1_);
  public final static native String Asset_getRatingValue(long jarg1, Asset jarg1_);
  public final static native long Asset_getContentRestrictions(long jarg1, Asset jarg1_);
  public final static native BigInteger Asset_getRunTime(long jarg1, Asset jarg1_);
  public final static native BigInteger Asset_getStarsRating(long jarg1, Asset jarg1_);
  public final static native long Asset_getPurchaseInfo(long jarg1, Asset jarg1_);
  public final static native boolean Asset_isPreviewable(long jarg1, Asset jarg1_);
  public final static native boolean Asset_isHD(long jarg1, Asset jarg1_);
  public final static native boolean Asset_isClosedCaptioned(long jarg1, Asset jarg1_);
  public final static native boolean Asset_isPartOfSeries(long jarg1, Asset jarg1_);
  public final static native long Asset_getRoles(long jarg1, Asset jarg1_);
  public final static native String Asset_getSeriesId(long jarg1, Asset jarg1_);
  public final static native long Asset_getSeasonNumber(long jarg1, Asset jarg1_);
  public final static native long Asset_getEpisodeNumber(long jarg1, Asset jarg1_);
  public final static native String Asset_getEpisodeTitle(long jarg1, Asset jarg1_);
  public final static native String Asset_getTargetAudience(long jarg1, Asset jarg1_);
  public final static native String Asset_getLanguage(long jarg1, Asset jarg1_);
  public final static native String Asset_getStudio(long jarg1, Asset jarg1_);
  public final static native String Asset_getCountryOrigin(long jarg1, Asset jarg1_);
  public final static native BigInteger Asset_getReleaseYear(long jarg1, Asset jarg1_);
  public final static native long Asset_getVODSeries(long jarg1, Asset jarg1_);
  public final static native long Asset_getProducts(long jarg1, Asset jarg1_);
  public final static native long Asset_getProductsIds(long jarg1, Asset jarg1_);
  public final static native long Asset_getEntitlements(long jarg1, Asset jarg1_);
  public final static native long new_Asset();
  public final static native void delete_Asset(long jarg1);
  /**
   * Each push passes one pair of ints. clear empties the SortOrder, so a single instance can be
   * refilled between requests instead of being deleted and rebuilt.
   */
  public final static native void SortOrder_push(long jarg1, SortOrder jarg1_, int jarg2, int jarg3);
  public final static native void SortOrder_clear(long jarg1, SortOrder jarg1_);
  public final static native long new_SortOrder();
  public final static native void delete_SortOrder(long jarg1);
  public final static native long Person_getId(long jarg1, Person jarg1_);
  public final static native String Person_getFirstName(long jarg1, Person jarg1_);
  public final static native String Person_getLastName(long jarg1, Person jarg1_);
  public final static native String Person_getRole(long jarg1, Person jarg1_);
  public final static native long Person_getAttributes(long jarg1, Person jarg1_);
  public final static native long new_Person__SWIG_0();
  /**
   * The id is a bare long, followed by three Strings. First name, last name and role share the
   * String type, so their order here is not checked by the compiler.
   */
  public final static native long new_Person__SWIG_1(long jarg1,
                                                     String jarg2,
                                                     String jarg3,
                                                     String jarg4);
  public final static native void delete_Person(long jarg1);

  // Director upcalls invoked from native code into the Java callback object
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetByAssetIdSucceeded(AssetsCallbackInterface jself) {
    jself.onGetAssetByAssetIdSucceeded();
  }
  /**
   * Wraps the native failure address with false as the ownership flag. Under the proxy convention
   * used throughout these bindings, that makes the Java Result a view that does not free the
   * native object; native code keeps ownership.
   */
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetByAssetIdFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetAssetByAssetIdFailed(new Result(jresult, false));
  }
  /**
   * Success upcalls forward with no arguments, so handlers read outcomes from the callback
   * object's result fields.
   */
  public static void SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(AssetsCallbackInterface jself) {
    jself.onGetFavoriteAssetsSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetFavoriteAssetsFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(AssetsCallbackInterface jself) {
    jself.onGetFavoriteVODSeriesSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetFavoriteVODSeriesFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetLineupAssetsSucceeded(AssetsCallbackInterface jself) {
    jself.onGetLineupAssetsSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetLineupAssetsFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetLineupAssetsFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetsByCategoryIdSucceeded(AssetsCallbackInterface jself) {
    jself.onGetAssetsByCategoryIdSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetsByCategoryIdFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetAssetsByCategoryIdFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetCategoriesAtRootSucceeded(AssetsCallbackInterface jself) {
    jself.onGetCategoriesAtRootSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetCategoriesAtRootFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetCategoriesAtRootFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetCategoriesSucceeded(AssetsCallbackInterface jself) {
    jself.onGetCategoriesSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetCategoriesFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetCategoriesFailed(new Result(jresult, false));
  }
  /**
   * Each Succeeded and Failed pair here has a matching native entry point declared near the top of
   * the class. The forwarding body is identical in every case.
   */
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetsByStateSucceeded(AssetsCallbackInterface jself) {
    jself.onGetAssetsByStateSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onGetAssetsByStateFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onGetAssetsByStateFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onSetAssetFavoriteSucceeded(AssetsCallbackInterface jself) {
    jself.onSetAssetFavoriteSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onSetAssetFavoriteFailed(AssetsCallbackInterface jself, long jresult) {
    jself.onSetAssetFavoriteFailed(new Result(jresult, false));
  }
  public static void SwigDirector_AssetsCallbackInterface_onSetVODSeriesFavoriteSucceeded(AssetsCallbackInterface jself) {
    jself.onSetVODSeriesFavoriteSucceeded();
  }
  public static void SwigDirector_AssetsCallbackInterface_onSetVODSeriesFavoriteFailed(AssetsCallbackInterface jself, long jresult) {
    // This is the last upcall. Like every Failed upcall, it builds a non-owning Result and passes
    // it to the Java handler.
    jself.onSetVODSeriesFavoriteFailed(new Result(jresult, false));
  }

  static {
    // Runs exactly once, when the class is initialized. The native library must already be loaded
    // by then; otherwise this call throws UnsatisfiedLinkError and the class cannot be used.
    swig_module_init();
  }
  /**
   * Native setup for the module. It is called only from the static initializer above, ahead of any
   * other use of this class.
   */
  private final static native void swig_module_init();
}
