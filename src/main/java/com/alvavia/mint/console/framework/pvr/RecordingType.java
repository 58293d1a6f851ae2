/*
 * Holds a recording type string and an isSet flag in a native object, read and written through
 * MintPVRJNI field accessors. RecordingParameters.getRecordingType returns instances of it wrapped
 * as owners, which then release their handle once on delete() or finalization.
 */
package com.alvavia.mint.console.framework.pvr;

public class RecordingType {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Safe to repeat: the zeroed handle stops later calls, and the owner flag is cleared before the
   * single native release.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingType() {
    this(MintPVRJNI.new_RecordingType(), true);
  }

  public void set_recordingType(String value) {
    MintPVRJNI.RecordingType__recordingType_set(swigCPtr, this, value);
  }

  public String get_recordingType() {
    return MintPVRJNI.RecordingType__recordingType_get(swigCPtr, this);
  }

  /**
   * The flag is written by its own native call, separate from set_recordingType.
   */
  public void set_isSet(boolean value) {
    MintPVRJNI.RecordingType__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.RecordingType__isSet_get(swigCPtr, this);
  }

}
