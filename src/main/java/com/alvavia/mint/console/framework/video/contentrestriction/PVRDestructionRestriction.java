/*
 * Proxies a native PVRDestructionRestriction whose only accessor returns an int from native code.
 * Cleanup runs through delete, either when called explicitly or from finalize when the object is
 * collected.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class PVRDestructionRestriction extends ContentRestriction {
  private long swigCPtr;

  public PVRDestructionRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.PVRDestructionRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null and otherwise the derived pointer, not the upcast one held by the base.
   */
  public static long getCPtr(PVRDestructionRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_PVRDestructionRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PVRDestructionRestriction() {
    this(MintVideoContentRestrictionsJNI.new_PVRDestructionRestriction__SWIG_0(), true);
  }

  public PVRDestructionRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_PVRDestructionRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  public int getDays() {
    return MintVideoContentRestrictionsJNI.PVRDestructionRestriction_getDays(swigCPtr, this);
  }

}
