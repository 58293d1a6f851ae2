/*
 * Exposes a native list of SubAsset values with vector-style operations: add and set pass elements
 * by native address, get wraps an element in place, and size, capacity and reserve report or grow
 * storage. Freeing follows the same owned-only delete and finalize pattern as SubAsset.
 */
package com.alvavia.mint.console.framework.assets;

public class SubAssetList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SubAssetList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SubAssetList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The native list is freed at most once: ownership is cleared first and the pointer zeroed
    // after.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSubAssetsJNI.delete_SubAssetList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    MintSubAssetsJNI.SubAssetList_clear(swigCPtr, this);
  }

  public void add(SubAsset x) {
    MintSubAssetsJNI.SubAssetList_add(swigCPtr, this, SubAsset.getCPtr(x), x);
  }

  public SubAsset get(int i) {
    // The result is built with ownership false, so deleting or finalizing it frees nothing; the
    // element's memory stays with this list.
    return new SubAsset(MintSubAssetsJNI.SubAssetList_get(swigCPtr, this, i), false);
  }

  public void set(int i, SubAsset val) {
    MintSubAssetsJNI.SubAssetList_set(swigCPtr, this, i, SubAsset.getCPtr(val), val);
  }

  public long size() {
    return MintSubAssetsJNI.SubAssetList_size(swigCPtr, this);
  }

  public long capacity() {
    return MintSubAssetsJNI.SubAssetList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintSubAssetsJNI.SubAssetList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintSubAssetsJNI.SubAssetList_isEmpty(swigCPtr, this);
  }

  public SubAssetList(long n) {
    this(MintSubAssetsJNI.new_SubAssetList__SWIG_1(n), true);
  }

  public SubAssetList() {
    this(MintSubAssetsJNI.new_SubAssetList__SWIG_0(), true);
  }
}
