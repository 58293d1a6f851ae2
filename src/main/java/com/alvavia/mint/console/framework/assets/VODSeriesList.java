/*
 * Exposes a native list of VODSeries through MintAssetsJNI with the same vector-style operations
 * as SubAssetList: add and set pass elements by native address, get wraps an element without
 * owning it, and size, capacity and reserve report or grow storage.
 */
package com.alvavia.mint.console.framework.assets;

public class VODSeriesList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VODSeriesList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VODSeriesList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Freeing happens once: ownership is dropped before the native delete and the pointer is
    // zeroed after, so the finalizer does nothing after an explicit delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_VODSeriesList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    MintAssetsJNI.VODSeriesList_clear(swigCPtr, this);
  }

  public void add(VODSeries x) {
    MintAssetsJNI.VODSeriesList_add(swigCPtr, this, VODSeries.getCPtr(x), x);
  }

  public VODSeries get(int i) {
    // Building the result with ownership false means deleting or finalizing it leaves the
    // element's native memory to this list.
    return new VODSeries(MintAssetsJNI.VODSeriesList_get(swigCPtr, this, i), false);
  }

  public void set(int i, VODSeries val) {
    MintAssetsJNI.VODSeriesList_set(swigCPtr, this, i, VODSeries.getCPtr(val), val);
  }

  public long size() {
    return MintAssetsJNI.VODSeriesList_size(swigCPtr, this);
  }

  public long capacity() {
    return MintAssetsJNI.VODSeriesList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintAssetsJNI.VODSeriesList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintAssetsJNI.VODSeriesList_isEmpty(swigCPtr, this);
  }

  public VODSeriesList(long n) {
    this(MintAssetsJNI.new_VODSeriesList__SWIG_1(n), true);
  }

  public VODSeriesList() {
    this(MintAssetsJNI.new_VODSeriesList__SWIG_0(), true);
  }
}
