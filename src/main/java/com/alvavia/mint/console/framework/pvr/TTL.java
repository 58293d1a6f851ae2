/*
 * Holds a time-to-live day count as an int plus an isSet flag behind a long handle, and each
 * getter and setter forwards the handle and this object to MintPVRJNI.
 */
package com.alvavia.mint.console.framework.pvr;

public class TTL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TTL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TTL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned, nonzero handle is released; a borrowed handle is just forgotten by zeroing
    // it.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_TTL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_days(int value) {
    MintPVRJNI.TTL__days_set(swigCPtr, this, value);
  }

  public int get_days() {
    return MintPVRJNI.TTL__days_get(swigCPtr, this);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.TTL__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.TTL__isSet_get(swigCPtr, this);
  }

  public TTL() {
    this(MintPVRJNI.new_TTL(), true);
  }

}
