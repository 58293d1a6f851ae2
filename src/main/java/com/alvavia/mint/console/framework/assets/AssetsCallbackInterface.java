/*
 * Wraps a native assets callback object held by raw pointer in swigCPtr, forwarding every getter,
 * setter and callback to static methods on the JNI bridge class. The result fields (asset, asset
 * lists, lineup items, category bundle, favorite series) live on the native side, so each getter
 * wraps the current pointer rather than a Java copy. The no-argument constructor creates a native
 * object this wrapper owns and registers this Java instance with it, so native code can call the
 * on...Succeeded and on...Failed methods, including overrides in subclasses. Native memory is
 * freed through delete, either explicitly or from finalize, and only while swigCMemOwn is true.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.result.Result;

public class AssetsCallbackInterface {
  /**
   * True when this wrapper must free the native object in delete; ownership can be switched later
   * by swigReleaseOwnership, swigTakeOwnership or swigDirectorDisconnect.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the native object, or 0 once delete has run; every bridge call passes it along with
   * this.
   */
  private long swigCPtr;

  public AssetsCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssetsCallbackInterface obj) {
    // A null wrapper maps to pointer 0, which is how the setters pass a null value to the native
    // side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that an explicit call racing the finalizer cannot free the native object
   * twice; a second call finds swigCPtr already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so a reentrant or later call cannot free
        // the same object again.
        swigCMemOwn = false;
        MintAssetsJNI.delete_AssetsCallbackInterface(swigCPtr);
      }
      // The pointer is zeroed even when the object is not owned, so this wrapper stops referring
      // to memory it does not control.
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    // Runs delete when the wrapper is collected, so an owned native object is freed even if delete
    // was never called explicitly.
    delete();
  }

  public Asset getAsset() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_asset_get(swigCPtr, this);
    // The returned Asset is built with ownership false: it points into this callback's native data
    // and must not outlive it, and a 0 pointer becomes null.
    return (cPtr == 0) ? null : new Asset(cPtr, false);
  }

  public SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t getAssetLineupItems() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_assetLineupItems_get(swigCPtr, this);
    // Same non-owning wrapping as getAsset, here for the native lineup-item vector.
    return (cPtr == 0) ? null
        : new SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t(cPtr, false);
  }

  public AssetList getAssets() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_assets_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AssetList(cPtr, false);
  }

  public CategoryBundle getCategoryBundle() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_categoryBundle_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CategoryBundle(cPtr, false);
  }

  public SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t getFavoriteAssetLineupItems() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_favoriteAssetLineupItems_get(swigCPtr, this);
    return (cPtr == 0) ? null
        : new SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t(cPtr, false);
  }

  public AssetList getFavoriteAssets() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_favoriteAssets_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AssetList(cPtr, false);
  }

  public VODSeriesList getFavoriteVODSeries() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_favoriteVODSeries_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VODSeriesList(cPtr, false);
  }

  public AssetList getLineupAssets() {
    long cPtr = MintAssetsJNI.AssetsCallbackInterface_lineupAssets_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AssetList(cPtr, false);
  }

  /**
   * If the runtime class is exactly this one, the plain native entry is used; for a subclass the
   * explicit entry is called instead, so a subclass calling super reaches the native base
   * behaviour without being dispatched back into its own override.
   */
  public void onGetAssetByAssetIdFailed(Result result) {
    // The Result goes both as its pointer and as the object itself; a null result gives pointer 0.
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetByAssetIdFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetByAssetIdFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  /**
   * Uses the same class check as onGetAssetByAssetIdFailed, but with no Result argument; every
   * succeeded/failed pair below follows this pattern.
   */
  public void onGetAssetByAssetIdSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetByAssetIdSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetByAssetIdSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetAssetsByCategoryIdFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByCategoryIdFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByCategoryIdFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetAssetsByCategoryIdSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByCategoryIdSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByCategoryIdSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetAssetsByStateFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByStateFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByStateFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetAssetsByStateSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByStateSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetAssetsByStateSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetCategoriesAtRootFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesAtRootFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesAtRootFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetCategoriesAtRootSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesAtRootSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesAtRootSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetCategoriesFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetCategoriesSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetCategoriesSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetFavoriteAssetsFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteAssetsFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteAssetsFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetFavoriteAssetsSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteAssetsSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetFavoriteVODSeriesFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteVODSeriesFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetFavoriteVODSeriesSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetFavoriteVODSeriesSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onGetLineupAssetsFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetLineupAssetsFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetLineupAssetsFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetLineupAssetsSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onGetLineupAssetsSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onGetLineupAssetsSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onSetAssetFavoriteFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onSetAssetFavoriteFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onSetAssetFavoriteFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onSetAssetFavoriteSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onSetAssetFavoriteSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onSetAssetFavoriteSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  public void onSetVODSeriesFavoriteFailed(Result result) {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onSetVODSeriesFavoriteFailed(swigCPtr, this,
          Result.getCPtr(result), result);
    else
      MintAssetsJNI.AssetsCallbackInterface_onSetVODSeriesFavoriteFailedSwigExplicitAssetsCallbackInterface(
          swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onSetVODSeriesFavoriteSucceeded() {
    if (getClass() == AssetsCallbackInterface.class)
      MintAssetsJNI.AssetsCallbackInterface_onSetVODSeriesFavoriteSucceeded(swigCPtr, this);
    else
      MintAssetsJNI.AssetsCallbackInterface_onSetVODSeriesFavoriteSucceededSwigExplicitAssetsCallbackInterface(
          swigCPtr, this);
  }

  /**
   * Stores the value into the native field by pointer, with the Java object passed alongside it;
   * null stores pointer 0.
   */
  public void setAsset(Asset value) {
    MintAssetsJNI.AssetsCallbackInterface_asset_set(swigCPtr, this, Asset.getCPtr(value), value);
  }

  public void setAssetLineupItems(
      SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t value) {
    // Unlike the other setters, only the pointer of the vector wrapper is passed, without the Java
    // object.
    MintAssetsJNI.AssetsCallbackInterface_assetLineupItems_set(swigCPtr, this,
        SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(value));
  }

  public void setAssets(AssetList value) {
    MintAssetsJNI.AssetsCallbackInterface_assets_set(swigCPtr, this, AssetList.getCPtr(value),
        value);
  }

  public void setCategoryBundle(CategoryBundle value) {
    MintAssetsJNI.AssetsCallbackInterface_categoryBundle_set(swigCPtr, this,
        CategoryBundle.getCPtr(value), value);
  }

  public void setFavoriteAssetLineupItems(
      SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t value) {
    MintAssetsJNI.AssetsCallbackInterface_favoriteAssetLineupItems_set(swigCPtr, this,
        SWIGTYPE_p_std__vectorT_Mint__Video__Assets__AssetLineupItem_t.getCPtr(value));
  }

  public void setFavoriteAssets(AssetList value) {
    MintAssetsJNI.AssetsCallbackInterface_favoriteAssets_set(swigCPtr, this,
        AssetList.getCPtr(value), value);
  }

  public void setFavoriteVODSeries(VODSeriesList value) {
    MintAssetsJNI.AssetsCallbackInterface_favoriteVODSeries_set(swigCPtr, this,
        VODSeriesList.getCPtr(value), value);
  }

  public void setLineupAssets(AssetList value) {
    MintAssetsJNI.AssetsCallbackInterface_lineupAssets_set(swigCPtr, this,
        AssetList.getCPtr(value), value);
  }

  /**
   * Clearing ownership first makes delete only zero the pointer, leaving the native object to the
   * native side.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side is told that Java no longer owns the object, and delete will not free it
    // from now on.
    MintAssetsJNI.AssetsCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // After this, delete and finalize free the native object.
    MintAssetsJNI.AssetsCallbackInterface_change_ownership(this, swigCPtr, true);
  }

  public AssetsCallbackInterface() {
    // Creates the native object with ownership true, so this wrapper is responsible for freeing
    // it.
    this(MintAssetsJNI.new_AssetsCallbackInterface(), true);
    // Registers this instance with the native object using the pointer and ownership flag just
    // set; this must follow the delegating constructor, since swigCPtr is 0 until then.
    MintAssetsJNI.AssetsCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
