/*
 * Holds a native first-run-only boolean next to an is-set flag, both read and written by
 * MintPVRJNI calls on the held pointer.
 */
package com.alvavia.mint.console.framework.pvr;

public class FirstRunOnly {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public FirstRunOnly(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(FirstRunOnly obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Owned objects are freed once; the flag is cleared before the native free and the pointer
   * zeroed after, so finalization after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_FirstRunOnly(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FirstRunOnly() {
    this(MintPVRJNI.new_FirstRunOnly(), true);
  }
  
  public boolean get_firstRunOnly() {
    return MintPVRJNI.FirstRunOnly__firstRunOnly_get(swigCPtr, this);
  }
  
  public void set_firstRunOnly(boolean value) {
    MintPVRJNI.FirstRunOnly__firstRunOnly_set(swigCPtr, this, value);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.FirstRunOnly__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.FirstRunOnly__isSet_set(swigCPtr, this, value);
  }
}
