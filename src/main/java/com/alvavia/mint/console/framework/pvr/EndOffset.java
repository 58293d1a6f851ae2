/*
 * Holds a native offset in seconds, carried as a BigInteger on the Java side, plus an is-set flag;
 * both are read and written by MintPVRJNI calls on the held pointer, and an owning wrapper frees
 * the native object once on delete or finalization, after which the pointer is 0.
 */
package com.alvavia.mint.console.framework.pvr;

import java.math.BigInteger;

public class EndOffset {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public EndOffset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(EndOffset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_EndOffset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public EndOffset() {
    this(MintPVRJNI.new_EndOffset(), true);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.EndOffset__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.EndOffset__isSet_set(swigCPtr, this, value);
  }
  
  public BigInteger get_seconds() {
    return MintPVRJNI.EndOffset__seconds_get(swigCPtr, this);
  }
  
  public void set_seconds(BigInteger value) {
    MintPVRJNI.EndOffset__seconds_set(swigCPtr, this, value);
  }
}
