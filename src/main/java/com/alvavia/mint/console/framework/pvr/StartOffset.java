/*
 * Holds an offset in seconds, carried as a BigInteger, plus an isSet flag behind a long handle,
 * and every accessor delegates to MintPVRJNI. getCPtr gives zero for a null object, the handle is
 * also zero after delete, and delete releases it only if this object owns it.
 */
package com.alvavia.mint.console.framework.pvr;

import java.math.BigInteger;

public class StartOffset {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StartOffset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StartOffset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_StartOffset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_seconds(BigInteger value) {
    MintPVRJNI.StartOffset__seconds_set(swigCPtr, this, value);
  }

  public BigInteger get_seconds() {
    // The Java side uses BigInteger, so values above Long.MAX_VALUE can be represented here.
    return MintPVRJNI.StartOffset__seconds_get(swigCPtr, this);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.StartOffset__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.StartOffset__isSet_get(swigCPtr, this);
  }

  public StartOffset() {
    this(MintPVRJNI.new_StartOffset(), true);
  }

}
