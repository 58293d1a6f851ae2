/*
 * Proxies a native FVODAccessTypesRestriction whose single accessor returns its access modes as a
 * StringVector. The derived pointer lives here and the upcast base pointer lives in
 * ContentRestriction, so delete releases this one first and then calls the base.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

import com.alvavia.mint.console.framework.core.StringVector;

public class FVODAccessTypesRestriction extends ContentRestriction {
  private long swigCPtr;

  public FVODAccessTypesRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.FVODAccessTypesRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(FVODAccessTypesRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_FVODAccessTypesRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public FVODAccessTypesRestriction() {
    this(MintVideoContentRestrictionsJNI.new_FVODAccessTypesRestriction__SWIG_0(), true);
  }

  public FVODAccessTypesRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_FVODAccessTypesRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public StringVector getAccessModes() {
    // The StringVector is created with ownership false, so it does not take over the native
    // vector's memory.
    return new StringVector(MintVideoContentRestrictionsJNI.FVODAccessTypesRestriction_getAccessModes(swigCPtr, this), false);
  }

}
