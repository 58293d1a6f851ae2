/*
 * Holds a native list of feature id numbers and an is-set flag; DeletionParameters hands out owned
 * instances of it, and each accessor forwards the held pointer with this object to MintPVRJNI.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class FeatureIds {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public FeatureIds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(FeatureIds obj) {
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
        MintPVRJNI.delete_FeatureIds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FeatureIds() {
    this(MintPVRJNI.new_FeatureIds(), true);
  }
  
  /**
   * Built with ownership false, the vector wrapper never frees the native list; when the native
   * side returns 0 the method returns null.
   */
  public UnsignedLongVector get_ids() {
    long cPtr = MintPVRJNI.FeatureIds__ids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedLongVector(cPtr, false);
  }
  
  public void set_ids(UnsignedLongVector value) {
    MintPVRJNI.FeatureIds__ids_set(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.FeatureIds__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.FeatureIds__isSet_set(swigCPtr, this, value);
  }
}
