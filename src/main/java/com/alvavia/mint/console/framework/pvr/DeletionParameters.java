/*
 * Bundles native deletion criteria (feature ids, recording ids, recording set ids and statuses)
 * behind one pointer. Setters pass each Java vector's pointer, or 0 for null via getCPtr, to
 * MintPVRJNI; getters return fresh wrappers of the group types in this package, such as
 * FeatureIds, which the caller then owns.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class DeletionParameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DeletionParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DeletionParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees only an owned object, and only once; afterwards the pointer is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_DeletionParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DeletionParameters() {
    this(MintPVRJNI.new_DeletionParameters(), true);
  }
  
  /**
   * Each getter wraps the returned pointer with ownership true, so the caller's wrapper frees that
   * native object on delete or finalization, unlike the non-owning vectors that the group types'
   * own getters return.
   */
  public FeatureIds getFeatureIds() {
    return new FeatureIds(MintPVRJNI.DeletionParameters_getFeatureIds(swigCPtr, this), true);
  }
  
  public RecordingIds getRecordingIds() {
    return new RecordingIds(MintPVRJNI.DeletionParameters_getRecordingIds(swigCPtr, this), true);
  }
  
  public RecordingSetIds getRecordingSetIds() {
    return new RecordingSetIds(MintPVRJNI.DeletionParameters_getRecordingSetIds(swigCPtr, this), true);
  }
  
  public Statuses getStatuses() {
    return new Statuses(MintPVRJNI.DeletionParameters_getStatuses(swigCPtr, this), true);
  }
  
  public void setFeatureIds(UnsignedLongVector value) {
    MintPVRJNI.DeletionParameters_setFeatureIds(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }
  
  public void setRecordingIds(UnsignedLongVector value) {
    MintPVRJNI.DeletionParameters_setRecordingIds(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }
  
  public void setRecordingSetIds(UnsignedLongVector value) {
    MintPVRJNI.DeletionParameters_setRecordingSetIds(swigCPtr, this, UnsignedLongVector.getCPtr(value), value);
  }
  
  public void setStatuses(StringVector value) {
    MintPVRJNI.DeletionParameters_setStatuses(swigCPtr, this, StringVector.getCPtr(value), value);
  }
}
