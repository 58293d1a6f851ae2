/*
 * Pairs a native list of recording-set ids, exposed as an UnsignedLongVector, with an isSet flag,
 * reading and writing both through MintPVRJNI field accessors. An instance made by the no-argument
 * constructor owns its native object and frees it once, on delete() or finalization.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class RecordingSetIds {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingSetIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingSetIds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Idempotent: a zero handle skips everything, and clearing the owner flag before release keeps
   * delete_RecordingSetIds to one call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingSetIds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingSetIds() {
    this(MintPVRJNI.new_RecordingSetIds(), true);
  }

  public void set_ids(UnsignedLongVector value) {
    MintPVRJNI.RecordingSetIds__ids_set(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }

  public UnsignedLongVector get_ids() {
    // Handle 0 maps to null. Any other handle is wrapped as a non-owner, so deleting the returned
    // vector leaves these ids untouched.
    long cPtr = MintPVRJNI.RecordingSetIds__ids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedLongVector(cPtr, false);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.RecordingSetIds__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.RecordingSetIds__isSet_get(swigCPtr, this);
  }

}
