/*
 * Wraps a native PauseResumeLTVRestriction that exposes one boolean from getValue. Building from
 * another ContentRestriction allocates a new native object from the argument's base pointer and
 * marks it owned, whatever the argument's own ownership is.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class PauseResumeLTVRestriction extends ContentRestriction {
  private long swigCPtr;

  public PauseResumeLTVRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.PauseResumeLTVRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PauseResumeLTVRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection trigger the same release path as an explicit delete call.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_PauseResumeLTVRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PauseResumeLTVRestriction() {
    this(MintVideoContentRestrictionsJNI.new_PauseResumeLTVRestriction__SWIG_0(), true);
  }

  public PauseResumeLTVRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_PauseResumeLTVRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public boolean getValue() {
    return MintVideoContentRestrictionsJNI.PauseResumeLTVRestriction_getValue(swigCPtr, this);
  }

}
