/*
 * Wraps a native NetworkRecordingAllowedRestriction and reads its single boolean through
 * MintVideoContentRestrictionsJNI. The two constructors that allocate mark the native memory as
 * owned, while the pointer constructor takes ownership from its caller's flag.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class NetworkRecordingAllowedRestriction extends ContentRestriction {
  private long swigCPtr;

  public NetworkRecordingAllowedRestriction(long cPtr, boolean cMemoryOwn) {
    super(MintVideoContentRestrictionsJNI.NetworkRecordingAllowedRestriction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NetworkRecordingAllowedRestriction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot both pass the zero check and free the
   * same native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_NetworkRecordingAllowedRestriction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NetworkRecordingAllowedRestriction() {
    this(MintVideoContentRestrictionsJNI.new_NetworkRecordingAllowedRestriction__SWIG_0(), true);
  }

  public NetworkRecordingAllowedRestriction(ContentRestriction restriction) {
    this(MintVideoContentRestrictionsJNI.new_NetworkRecordingAllowedRestriction__SWIG_1(ContentRestriction.getCPtr(restriction), restriction), true);
  }

  /**
   * Reads from the native object on each call, and nothing is cached on the Java side.
   */
  public boolean getValue() {
    return MintVideoContentRestrictionsJNI.NetworkRecordingAllowedRestriction_getValue(swigCPtr, this);
  }

}
