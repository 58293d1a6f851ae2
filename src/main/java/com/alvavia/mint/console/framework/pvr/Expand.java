/*
 * Holds a native list of expand values as strings plus an is-set flag, accessed through MintPVRJNI
 * calls on the held pointer; an owning wrapper frees the native object once on delete or
 * finalization.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.StringVector;

public class Expand {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Expand(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Expand obj) {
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
        MintPVRJNI.delete_Expand(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Expand() {
    this(MintPVRJNI.new_Expand(), true);
  }
  
  /**
   * Returns a non-owning StringVector wrapper, so deleting it leaves the native list alone; a zero
   * pointer yields null.
   */
  public StringVector get_expandValues() {
    long cPtr = MintPVRJNI.Expand__expandValues_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }
  
  public void set_expandValues(StringVector value) {
    MintPVRJNI.Expand__expandValues_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.Expand__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.Expand__isSet_set(swigCPtr, this, value);
  }
}
