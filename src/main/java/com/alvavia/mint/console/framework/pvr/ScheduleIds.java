/*
 * Holds a list of schedule ids and an isSet flag behind a long handle, and forwards the handle and
 * this object to MintPVRJNI on every access. The no-argument constructor creates and owns a new
 * handle. The two-argument constructor adopts an existing handle, and its ownership flag decides
 * whether delete releases it.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class ScheduleIds {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ScheduleIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScheduleIds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the handle turns later calls into no-ops, and clearing ownership first means this
    // object asks for release at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_ScheduleIds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_ids(UnsignedLongVector value) {
    MintPVRJNI.ScheduleIds__ids_set(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }

  public UnsignedLongVector get_ids() {
    long cPtr = MintPVRJNI.ScheduleIds__ids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedLongVector(cPtr, false);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.ScheduleIds__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.ScheduleIds__isSet_get(swigCPtr, this);
  }

  public ScheduleIds() {
    this(MintPVRJNI.new_ScheduleIds(), true);
  }

}
