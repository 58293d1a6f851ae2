/*
 * Wraps a native series record with an id, a title and a favorite flag; constructors allocate and
 * own it, getters read it through MintAssetsJNI, and delete or finalization frees it only when
 * owned.
 */
package com.alvavia.mint.console.framework.assets;

import java.math.BigInteger;

public class VODSeries {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VODSeries(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VODSeries obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_VODSeries(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BigInteger getId() {
    // The id crosses JNI as a BigInteger, the same type the full constructor takes.
    return MintAssetsJNI.VODSeries_getId(swigCPtr, this);
  }

  public String getTitle() {
    return MintAssetsJNI.VODSeries_getTitle(swigCPtr, this);
  }

  public boolean isFavorite() {
    return MintAssetsJNI.VODSeries_isFavorite(swigCPtr, this);
  }

  public VODSeries(BigInteger id, String title, boolean favorite) {
    this(MintAssetsJNI.new_VODSeries__SWIG_1(id, title, favorite), true);
  }

  public VODSeries() {
    this(MintAssetsJNI.new_VODSeries__SWIG_0(), true);
  }
}
