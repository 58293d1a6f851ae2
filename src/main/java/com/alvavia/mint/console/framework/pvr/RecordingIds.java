/*
 * Pairs a native list of recording ids, exposed as an UnsignedLongVector, with an isSet flag,
 * reading and writing both through MintPVRJNI field accessors on the held handle. An instance made
 * by the no-argument constructor owns its native object and frees it once, on delete() or
 * finalization.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class RecordingIds {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingIds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingIds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingIds() {
    this(MintPVRJNI.new_RecordingIds(), true);
  }

  public void set_ids(UnsignedLongVector value) {
    MintPVRJNI.RecordingIds__ids_set(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }

  public UnsignedLongVector get_ids() {
    // A 0 handle from the native side becomes null; otherwise the vector is wrapped as a
    // non-owner, so deleting it never releases the ids held by this object.
    long cPtr = MintPVRJNI.RecordingIds__ids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedLongVector(cPtr, false);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.RecordingIds__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.RecordingIds__isSet_get(swigCPtr, this);
  }

}
