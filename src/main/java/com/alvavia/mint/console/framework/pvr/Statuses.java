/*
 * Holds a list of status strings and an isSet flag behind a long handle, and hands every field
 * access to MintPVRJNI. Ownership is fixed at construction: the no-argument form creates and owns
 * a handle, and the two-argument form adopts one and owns it only when told to.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.StringVector;

public class Statuses {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Statuses(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Statuses obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_Statuses(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_statuses(StringVector value) {
    MintPVRJNI.Statuses__statuses_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector get_statuses() {
    long cPtr = MintPVRJNI.Statuses__statuses_get(swigCPtr, this);
    // A zero handle from MintPVRJNI is reported as null rather than wrapped.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.Statuses__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.Statuses__isSet_get(swigCPtr, this);
  }

  public Statuses() {
    this(MintPVRJNI.new_Statuses(), true);
  }

}
