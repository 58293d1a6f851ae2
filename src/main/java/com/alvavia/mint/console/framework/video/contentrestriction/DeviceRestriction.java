/*
 * Exposes three string lists from a native device restriction, each read through
 * MintVideoContentRestrictionsJNI with this object's derived native pointer. The object is built
 * either by allocating a fresh native object or from an existing ContentRestriction. Both paths
 * mark the new native memory as owned, so delete or finalization frees it.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

import com.alvavia.mint.console.framework.core.StringVector;

public class DeviceRestriction extends ContentRestriction {
  private long swigCPtr;

  public DeviceRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.DeviceRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(DeviceRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_DeviceRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public DeviceRestriction() {
    this(MintVideoContentRestrictionsJNI.new_DeviceRestriction__SWIG_0(), true);
  }

  /**
   * Passes both the base pointer and the Java restriction, which keeps the argument reachable
   * while the native constructor runs. A null restriction yields pointer 0 from getCPtr.
   */
  public DeviceRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_DeviceRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public StringVector getPreviewWhitelist() {
    return new StringVector(MintVideoContentRestrictionsJNI.DeviceRestriction_getPreviewWhitelist(swigCPtr, this), false);
  }

  public StringVector getPurchaseWhitelist() {
    return new StringVector(MintVideoContentRestrictionsJNI.DeviceRestriction_getPurchaseWhitelist(swigCPtr, this), false);
  }

  public StringVector getWhitelist() {
    return new StringVector(MintVideoContentRestrictionsJNI.DeviceRestriction_getWhitelist(swigCPtr, this), false);
  }

}
