/*
 * Holds a handle to an Offset value with an isSet flag and a BigInteger milliseconds count, both
 * accessed through MintPVRJNI with the handle and this. Ownership and release follow the same
 * rules as NewEpisodesOnly.
 */
package com.alvavia.mint.console.framework.pvr;

import java.math.BigInteger;

public class Offset {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Offset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Offset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_Offset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.Offset__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.Offset__isSet_get(swigCPtr, this);
  }

  /**
   * The BigInteger is passed through here without a range check.
   */
  public void set_milliseconds(BigInteger value) {
    MintPVRJNI.Offset__milliseconds_set(swigCPtr, this, value);
  }

  public BigInteger get_milliseconds() {
    return MintPVRJNI.Offset__milliseconds_get(swigCPtr, this);
  }

  /**
   * Allocates a new Offset through new_Offset and takes ownership, so delete or finalize frees it.
   */
  public Offset() {
    this(MintPVRJNI.new_Offset(), true);
  }

}
