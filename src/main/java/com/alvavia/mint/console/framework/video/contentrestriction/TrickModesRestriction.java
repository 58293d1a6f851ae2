/*
 * Wraps a native trick-modes restriction as a subclass of ContentRestriction: the superclass
 * receives an upcast pointer while this class keeps its own, and delete() frees the native object
 * once before letting the superclass clear its handle.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

import com.alvavia.mint.console.framework.core.StringVector;

public class TrickModesRestriction extends ContentRestriction {
  private long swigCPtr;

  public TrickModesRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.TrickModesRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TrickModesRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, so a repeat call, such as one from
        // finalize(), skips the native delete.
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_TrickModesRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TrickModesRestriction() {
    this(MintVideoContentRestrictionsJNI.new_TrickModesRestriction__SWIG_0(), true);
  }

  public TrickModesRestriction(ContentRestriction aCopy) {
    this(MintVideoContentRestrictionsJNI.new_TrickModesRestriction__SWIG_1(ContentRestriction.getCPtr(aCopy), aCopy), true);
  }

  public StringVector getModes() {
    // Wrapper is created non-owning, so discarding it frees nothing.
    return new StringVector(MintVideoContentRestrictionsJNI.TrickModesRestriction_getModes(swigCPtr, this), false);
  }

}
