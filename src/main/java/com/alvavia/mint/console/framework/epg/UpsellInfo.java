/*
 * Wraps a native record of whether an upsell is available and which product ids it covers, built
 * from a flag and an UnsignedLongVector. Both getters query the native side each time they are
 * called.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class UpsellInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public UpsellInfo(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UpsellInfo obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintEPGJNI.delete_UpsellInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UpsellInfo() {    this(MintEPGJNI.new_UpsellInfo__SWIG_0(), true);
  }

  public UpsellInfo(boolean upsellAvailable, UnsignedLongVector productIds) {    this(MintEPGJNI.new_UpsellInfo__SWIG_1(upsellAvailable, UnsignedLongVector.getCPtr(productIds), productIds), true);
  }

  public boolean isUpsellAvailable() {    return MintEPGJNI.UpsellInfo_isUpsellAvailable(swigCPtr, this);
  }

  /**
   * Passes true as the ownership flag, so the returned vector is treated as owning its handle,
   * unlike the non-owning element getters in this package.
   */
  public UnsignedLongVector getProductIds() {    return new UnsignedLongVector(MintEPGJNI.UpsellInfo_getProductIds(swigCPtr, this), true);
  }

}
