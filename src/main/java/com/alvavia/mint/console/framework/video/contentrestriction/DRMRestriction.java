/*
 * Wraps a native DRM restriction in a ContentRestriction subclass and forwards each getter through
 * MintVideoContentRestrictionsJNI with the stored native pointer. The base class is built from the
 * upcast pointer, while this class keeps the derived one. delete releases the derived handle
 * before it hands off to the base.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

import com.alvavia.mint.console.framework.core.StringMap;

public class DRMRestriction extends ContentRestriction {
  private long swigCPtr;

  public DRMRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.DRMRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(DRMRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A repeat call finds the pointer already zero and skips the native free. Ownership is cleared
   * before freeing, so the later super.delete() sees the flag as false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_DRMRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public DRMRestriction() {
    this(MintVideoContentRestrictionsJNI.new_DRMRestriction__SWIG_0(), true);
  }

  public DRMRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_DRMRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public String getKnownProxyError() {
    return MintVideoContentRestrictionsJNI.DRMRestriction_getKnownProxyError(swigCPtr, this);
  }

  public String getOpenProxyError() {
    return MintVideoContentRestrictionsJNI.DRMRestriction_getOpenProxyError(swigCPtr, this);
  }

  public StringMap getParameters() {
    // The map wrapper is created with ownership false, so this StringMap is not the owner of the
    // native memory it points at.
    return new StringMap(MintVideoContentRestrictionsJNI.DRMRestriction_getParameters(swigCPtr, this), false);
  }

}
